/*
 * Builds SGCommandHandler_14_0 objects for Dagger. Each get() calls the no-argument constructor
 * and then runs the supplied members injector on the new object, so every returned handler already
 * has its fields set.
 */
package com.telbero.android.lib.controller.cmdhandler;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

public final class SGCommandHandler_14_0_Factory implements Factory<SGCommandHandler_14_0> {
  private final MembersInjector<SGCommandHandler_14_0> sGCommandHandler_14_0MembersInjector;

  public SGCommandHandler_14_0_Factory(
      final MembersInjector<SGCommandHandler_14_0> sGCommandHandler_14_0MembersInjector) {  
    assert sGCommandHandler_14_0MembersInjector != null;
    this.sGCommandHandler_14_0MembersInjector = sGCommandHandler_14_0MembersInjector;
  }

  @Override
  public final SGCommandHandler_14_0 get() {
    // A new handler is made on every call, and MembersInjectors.injectMembers hands back that same
    // instance once its fields are filled.
    return MembersInjectors.injectMembers(sGCommandHandler_14_0MembersInjector, new SGCommandHandler_14_0());
  }

  public static Factory<SGCommandHandler_14_0> create(
      final MembersInjector<SGCommandHandler_14_0> sGCommandHandler_14_0MembersInjector) {  
    return new SGCommandHandler_14_0_Factory(sGCommandHandler_14_0MembersInjector);
  }
}

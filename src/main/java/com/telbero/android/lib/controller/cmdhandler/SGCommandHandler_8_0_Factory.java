/*
 * Builds ready-to-use SGCommandHandler_8_0 objects. Each get call creates a new handler with its
 * no-argument constructor and runs it through the stored members injector before returning it, so
 * callers never receive a handler whose dependency fields are still unset.
 */
package com.telbero.android.lib.controller.cmdhandler;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

public final class SGCommandHandler_8_0_Factory implements Factory<SGCommandHandler_8_0> {
    private final MembersInjector<SGCommandHandler_8_0> sGCommandHandler_8_0MembersInjector;

    public SGCommandHandler_8_0_Factory(MembersInjector<SGCommandHandler_8_0> sGCommandHandler_8_0MembersInjector) {
        assert sGCommandHandler_8_0MembersInjector != null;
        this.sGCommandHandler_8_0MembersInjector = sGCommandHandler_8_0MembersInjector;
    }

    @Override
    public final SGCommandHandler_8_0 get() {
        // MembersInjectors.injectMembers has the injector fill the fresh handler and then returns
        // that same handler.
        return MembersInjectors.injectMembers(sGCommandHandler_8_0MembersInjector, new SGCommandHandler_8_0());
    }

    public static Factory<SGCommandHandler_8_0> create(
            MembersInjector<SGCommandHandler_8_0> sGCommandHandler_8_0MembersInjector) {
        return new SGCommandHandler_8_0_Factory(sGCommandHandler_8_0MembersInjector);
    }
}

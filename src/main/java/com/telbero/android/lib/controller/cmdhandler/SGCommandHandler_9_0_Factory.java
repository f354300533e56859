/*
 * Builds ready-to-use SGCommandHandler_9_0 objects. Each get call creates a new handler with its
 * no-argument constructor and runs it through the stored members injector before returning it, so
 * no caller sees a handler with unset dependency fields.
 */
package com.telbero.android.lib.controller.cmdhandler;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

public final class SGCommandHandler_9_0_Factory implements Factory<SGCommandHandler_9_0> {
    private final MembersInjector<SGCommandHandler_9_0> sGCommandHandler_9_0MembersInjector;

    public SGCommandHandler_9_0_Factory(MembersInjector<SGCommandHandler_9_0> sGCommandHandler_9_0MembersInjector) {
        assert sGCommandHandler_9_0MembersInjector != null;
        this.sGCommandHandler_9_0MembersInjector = sGCommandHandler_9_0MembersInjector;
    }

    @Override
    public final SGCommandHandler_9_0 get() {
        // MembersInjectors.injectMembers has the injector fill the fresh handler and then returns
        // that same handler.
        return MembersInjectors.injectMembers(sGCommandHandler_9_0MembersInjector, new SGCommandHandler_9_0());
    }

    public static Factory<SGCommandHandler_9_0> create(
            MembersInjector<SGCommandHandler_9_0> sGCommandHandler_9_0MembersInjector) {
        return new SGCommandHandler_9_0_Factory(sGCommandHandler_9_0MembersInjector);
    }
}

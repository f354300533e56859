package com.telbero.android.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.Arrays;

/**
 * What the tests share: the user's answers, through the system's own paths, and a look at what a
 * web view keeps.
 */
final class TestSupport
{
    /**
     * Answers the activity's last permission request as the user would, granting or refusing all
     * of it; the activities started before the request are passed over.
     */
    static void answerPermissions(final Activity activity, final boolean grant)
    {
        final ShadowActivity shadow = shadowOf(activity);
        final String[] permissions = shadow.getLastRequestedPermission().requestedPermissions;
        Intent request = shadow.getNextStartedActivity();
        // Skips activities started before the request. If none was a request, request turns null
        // and the loop throws NullPointerException.
        while (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(request.getAction())) {
            request = shadow.getNextStartedActivity();
        }
        final int[] results = new int[permissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // The grant is also recorded in the application, so later permission checks see it. A
        // refusal leaves the recorded state as it was.
        if (grant) {
            shadowOf(activity.getApplication()).grantPermissions(permissions);
        }
        // The result carries the names and codes the way the system's permission dialog returns
        // them.
        shadow.receiveResult(request, Activity.RESULT_OK, new Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    /**
     * @return true if an error naming the text was logged under the tag.
     */
    static boolean loggedError(final String tag, final String text)
    {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.type == Log.ERROR && l.msg.contains(text));
    }

    /**
     * @return The value of a private field that the object keeps.
     */
    static Object kept(final Object object, final String name) throws ReflectiveOperationException
    {
        // getDeclaredField looks only at the object's own class, so the field must be declared
        // there and not in a superclass.
        final Field field = object.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(object);
    }
}

/*
 * Command handler for 14.0: it keeps every 13.0 command and adds intro slider and cookie
 * controller fields that AppComponents injects.
 */
package com.telbero.android.lib.controller.cmdhandler;

import com.telbero.android.lib.controller.cookie.CookieController;
import com.telbero.android.lib.controller.introslider.IntroSliderController;

/**
 * Handles the app commands of version 14.0.
 */
public class SGCommandHandler_14_0 extends SGCommandHandler_13_0
{
    IntroSliderController introSliderController;
    CookieController      cookieController;
}

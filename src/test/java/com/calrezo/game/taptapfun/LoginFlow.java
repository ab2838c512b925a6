package com.calrezo.game.taptapfun;

import android.app.Activity;

import channel.server.ChannelServer;

import com.dorrevik.Dorrevik;
import com.dorrevik.util.Util;

/** TEMPORARY until the login screen lands. */
final class LoginFlow {
    static void logIn(Activity game, ChannelServer server) throws Exception {
        String menus = ChannelServer.data("menus.json").replace("{server}", server.baseUrl());
        Util.sharedPreferencesSave("dj_key_user", "{\"mid\":10001,\"token\":\"tok1\",\"menus\":" + menus + "}", game);
        Dorrevik.getInstance().showFloatView();
    }
}

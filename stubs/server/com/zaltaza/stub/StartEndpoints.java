// Part of the backend stand-in (see StubServer): login, token, version and profile-check endpoints.
package com.zaltaza.stub;

import com.google.gson.JsonObject;

import java.util.Base64;

final class StartEndpoints {

    private StartEndpoints() {
    }

    static void register(StubServer s) {
        s.route("api/login/login", req -> {
            JsonObject user = s.find("users", "account", req.get("account") == null ? "" : req.get("account"));
            if (user == null || !user.get("password").getAsString().equals(req.get("password"))) {
                throw new StubServer.Fail("1", "账号或密码错误");
            }
            JsonObject reply = user.deepCopy();
            reply.remove("password");
            reply.addProperty("token", s.newToken(user.get("userId").getAsString()));
            return reply;
        });
        s.route("api/openApi/auth/getToken", req -> {
            JsonObject user = s.find("users", "account", req.get("account") == null ? "" : req.get("account"));
            if (user == null || !user.get("password").getAsString().equals(req.get("password"))) {
                throw new StubServer.Fail("1001", "账户信息更改，请重新登录！");
            }
            JsonObject token = new JsonObject();
            token.addProperty("token", s.newToken(user.get("userId").getAsString()));
            return token;
        });
        s.route("api/openApi/personApp/isPerfect", req -> s.user(req).get("perfect").getAsString());
        s.route("api/openApi/personApp/getVersionAppInfo", req -> {
            JsonObject latest = s.db.getAsJsonObject("version");
            JsonObject info = latest.deepCopy();
            info.remove("file");
            info.addProperty("isUpdate", latest.get("versionCode").getAsInt() > req.getInt("versionCode", 0));
            info.addProperty("downloadUrl", s.url() + "files/app.apk");
            return info;
        });
        s.route("files/app.apk", req -> Base64.getEncoder().encodeToString(
                s.db.getAsJsonObject("version").get("file").getAsString().getBytes()));
    }
}

// Part of the backend stand-in (see StubServer): the Me tab — archives, favourites, feedback, phone binding.
package com.zaltaza.stub;

import static com.zaltaza.stub.StubServer.blank;
import static com.zaltaza.stub.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;

final class MineEndpoints {
    private static final String P = "api/openApi/personApp/";
    private static final Random RANDOM = new Random();

    private MineEndpoints() {
    }

    static void register(StubServer s) {
        // personApp/getUserInfo (RoleInfo) is served by ApplicationEndpoints; favourites are saved in table
        // "collections" by resource/saveResourceIsCollect.
        archive(s, "getUserHistoryInfo", "userHistories");
        archive(s, "getUserRewardsInfo", "userRewards");
        archive(s, "getUserTitleInfo", "userTitles");
        archive(s, "getUserMedicalInfo", "userMedicals");
        archive(s, "getUserEducationalInfo", "userEducations");
        s.route(P + "myCollection", req -> {
            String userId = str(s.user(req), "userId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.table("collections")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject r = s.find("resources", "id", str(c, "resourceId"));
                if (userId.equals(str(c, "userId")) && r != null) {
                    JsonObject row = new JsonObject();
                    row.addProperty("resourceId", str(r, "id"));
                    row.addProperty("resourceName", str(r, "resourceName"));
                    row.addProperty("courseName", str(r, "courseName"));
                    row.addProperty("createTime", str(c, "createTime"));
                    rows.add(row);
                }
            }
            Collections.reverse(rows);
            JsonArray page = new JsonArray();
            StubServer.page(rows, req.getInt("page", 1), req.getInt("pageSize", 10)).forEach(page::add);
            JsonObject result = new JsonObject();
            result.addProperty("total", rows.size());
            result.add("rows", page);
            return result;
        });
        s.route(P + "addSuggestions", req -> {
            JsonObject user = s.user(req);
            if (blank(req.get("content"))) {
                throw new StubServer.Fail("1", "请输入反馈内容");
            }
            JsonObject suggestion = new JsonObject();
            suggestion.addProperty("userId", str(user, "userId"));
            suggestion.addProperty("content", req.get("content"));
            suggestion.addProperty("phoneNumber", req.get("phoneNumber") == null ? "" : req.get("phoneNumber"));
            suggestion.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            s.table("suggestions").add(suggestion);
            return "提交成功";
        });
        // No SMS goes out: the code "sent" is kept in smsCodes for its number until it is used.
        s.route("api/openApi/phoneApi/sendSms", req -> {
            s.user(req);
            String mobile = req.get("mobile");
            if (blank(mobile)) {
                throw new StubServer.Fail("1", "请输入手机号");
            }
            if (!mobile.matches("1\\d{10}")) {
                throw new StubServer.Fail("1", "手机号格式不正确");
            }
            removeCode(s, mobile);
            JsonObject sms = new JsonObject();
            sms.addProperty("mobile", mobile);
            sms.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
            s.table("smsCodes").add(sms);
            return "发送成功";
        });
        s.route("api/openApi/phoneApi/checkPhoneSms", req -> {
            JsonObject user = s.user(req);
            JsonObject sms = s.find("smsCodes", "mobile", req.get("mobile"));
            if (sms == null || !str(sms, "code").equals(req.get("code"))) {
                throw new StubServer.Fail("1", "验证码错误");
            }
            removeCode(s, req.get("mobile"));
            user.addProperty("phoneNumber", req.get("mobile"));
            JsonObject reply = user.deepCopy();
            reply.remove("password");
            return reply;
        });
    }

    /** The person looked up: findUserId, or the caller when it is absent. */
    private static JsonObject target(StubServer s, StubServer.Req req) throws StubServer.Fail {
        JsonObject caller = s.user(req);
        if (blank(req.get("findUserId"))) {
            return caller;
        }
        JsonObject user = s.find("users", "userId", req.get("findUserId"));
        if (user == null) {
            throw new StubServer.Fail("1", "用户不存在");
        }
        return user;
    }

    /** A profile section: the rows of the table that belong to the person looked up. */
    private static void archive(StubServer s, String path, String table) {
        s.route(P + path, req -> {
            String userId = str(target(s, req), "userId");
            JsonArray list = new JsonArray();
            for (JsonElement e : s.table(table)) {
                if (userId.equals(str(e.getAsJsonObject(), "userId"))) {
                    list.add(e);
                }
            }
            return list;
        });
    }

    private static void removeCode(StubServer s, String mobile) {
        JsonArray codes = s.table("smsCodes");
        for (int i = codes.size() - 1; i >= 0; i--) {
            if (mobile.equals(str(codes.get(i).getAsJsonObject(), "mobile"))) {
                codes.remove(i);
            }
        }
    }
}

// Part of the backend stand-in (see StubServer): circles and posts, the address book, person spaces, favourites
// (saveResourceIsCollect, table "collections", read by ResourceEndpoints and MineEndpoints too), spaces with their talks, and school portals.
package com.zaltaza.stub;

import static com.zaltaza.stub.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

final class SocialEndpoints {

    private SocialEndpoints() {
    }

    static void register(StubServer s) {
        String c = "api/openApi/circleApi/", a = "api/openApi/addressListApi/";
        // circles: "0" in addOrExitCircle joins (the user is not in it yet), anything else quits
        s.route(c + "getMyCircleInfo", req -> {
            String me = uid(s, req);
            return zoneList(s, rows(s, "circles", o -> has(o, "members", me) && named(o, req)), me);
        });
        s.route(c + "getHotCircleInfo", req -> {
            String me = uid(s, req);
            List<JsonObject> hot = rows(s, "circles", o -> !has(o, "members", me) && named(o, req));
            hot.sort((x, y) -> y.getAsJsonArray("members").size() - x.getAsJsonArray("members").size());
            return zoneList(s, hot, me);
        });
        s.route(c + "getCircleDetailInfo", req -> zone(s, circle(s, req.get("circleId")), uid(s, req)));
        s.route(c + "getCircleUserInfoByParams", req -> {
            List<JsonElement> users = new ArrayList<>();
            for (JsonElement id : circle(s, req.get("circleId")).getAsJsonArray("members")) {
                users.add(person(s, id.getAsString()));
            }
            return page(users, req.getInt("page", 1), req.getInt("pageSize", 20));
        });
        s.route(c + "getCircleDetailContentInfo", req -> posts(s, req, o -> req.get("circleId").equals(str(o, "circleId"))));
        s.route(c + "getCirclePostInfo", req -> {
            String me = uid(s, req);
            return posts(s, req, o -> has(s.find("circles", "circleId", str(o, "circleId")), "members", me));
        });
        s.route(c + "getCircleHotPostDetailList", req -> {
            JsonObject hot = null;
            for (JsonObject post : rows(s, "posts", o -> req.get("circleId").equals(str(o, "circleId")))) {
                if (hot == null || post.getAsJsonArray("discussList").size() > hot.getAsJsonArray("discussList").size()) {
                    hot = post;
                }
            }
            return hot == null ? null : post(s, hot);
        });
        s.route(c + "getPostBaseInfo", req -> {
            JsonObject post = post(s, find(s, "posts", "postId", req.get("postId")));
            post.add("discussList", discussions(s, req));
            return post;
        });
        s.route(c + "queryDiscussList", req -> discussions(s, req));
        s.route(a + "addOrExitCircle", req -> {
            JsonObject circle = circle(s, req.get("circleId"));
            String me = uid(s, req);
            remove(circle.getAsJsonArray("members"), me);
            if ("0".equals(req.get("addOrExitCircle"))) {
                circle.getAsJsonArray("members").add(me);
            }
            JsonObject state = new JsonObject();
            state.addProperty("circleId", str(circle, "circleId"));
            state.addProperty("isUserCount", "0".equals(req.get("addOrExitCircle")) ? "1" : "0");
            return state;
        });
        s.route(a + "getAttentionedCircleInfo", req -> zoneList(s, rows(s, "circles", o -> has(o, "members", req.get("findUserId"))), uid(s, req)));

        // people
        s.route(a + "getPersonInfoByParams", req -> {
            JsonObject me = s.user(req);
            JsonArray list = new JsonArray();
            for (JsonObject u : rows(s, "users", o -> !str(o, "userId").equals(str(me, "userId")) && str(o, "organizationId").equals(str(me, "organizationId")))) {
                JsonObject p = person(s, str(u, "userId"));
                p.addProperty("roleId", str(u, "roleId"));
                list.add(p);
            }
            JsonObject contact = new JsonObject();
            contact.add("connectionList", list);
            return contact;
        });
        s.route(a + "getAddressPersonInfo", req -> {
            String id = req.get("findUserId");
            JsonObject p = person(s, id);
            p.addProperty("organizationName", str(s.db.getAsJsonObject("school"), "name"));
            p.addProperty("talkCount", rows(s, "talks", o -> id.equals(str(o, "userId"))).size());
            p.addProperty("circleCount", rows(s, "circles", o -> has(o, "members", id)).size());
            p.addProperty("fansCount", fans(s, id));
            return p;
        });
        s.route(a + "findCommonNoticedUsersDetailInfo", req -> {
            String me = uid(s, req), other = req.get("findUserId");
            JsonArray common = new JsonArray();
            for (JsonObject u : rows(s, "users", o -> follows(s, me, str(o, "userId")) && follows(s, other, str(o, "userId")))) {
                common.add(person(s, str(u, "userId")));
            }
            return common;
        });
        s.route(a + "findHotNotAttentionperson", req -> {
            String me = uid(s, req), name = req.get("name") == null ? "" : req.get("name");
            List<JsonObject> users = rows(s, "users", o -> !str(o, "userId").equals(me) && !follows(s, me, str(o, "userId")) && str(o, "name").contains(name));
            users.sort((x, y) -> fans(s, str(y, "userId")) - fans(s, str(x, "userId")));
            List<JsonElement> list = new ArrayList<>();
            for (JsonObject u : users) {
                JsonObject p = person(s, str(u, "userId"));
                p.addProperty("fansCount", fans(s, str(u, "userId")));
                list.add(p);
            }
            return page(list, req.getInt("page", 1), req.getInt("pageSize", 20));
        });
        // someone's resources are the platform resources they uploaded
        s.route(a + "getFindUserResourceListInfo", req -> {
            String me = uid(s, req), name = str(find(s, "users", "userId", req.get("findUserId")), "name");
            List<JsonElement> list = new ArrayList<>();
            for (JsonObject r : newest(rows(s, "resources", o -> name.equals(str(o, "uploader"))))) {
                JsonObject row = new JsonObject();
                row.addProperty("resourceId", str(r, "id"));
                row.addProperty("resourceName", str(r, "resourceName"));
                row.addProperty("createTime", str(r, "createTime"));
                row.addProperty("isCollect", collected(s, me, str(r, "id")).isEmpty() ? "0" : "1");
                list.add(row);
            }
            return page(list, req.getInt("page", 1), req.getInt("pageSize", 20));
        });

        s.route("api/openApi/resource/saveResourceIsCollect", req -> {
            String me = uid(s, req), id = str(find(s, "resources", "id", req.get("resourceId")), "id");
            collected(s, me, id).forEach(s.table("collections")::remove);
            if ("1".equals(req.get("isCollect"))) {
                JsonObject row = new JsonObject();
                row.addProperty("userId", me);
                row.addProperty("resourceId", id);
                row.addProperty("createTime", now());
                s.table("collections").add(row);
                return "收藏成功";
            }
            return "已取消收藏";
        });

        // spaces: organizationType 1 school (the school portals by level), 2 grade, 3 class, 4 teaching group, 5 group
        s.route(a + "getSpaceTypeList", req -> {
            String type = req.get("organizationType");
            if ("1".equals(type)) {
                JsonObject schools = new JsonObject();
                String[] levels = {"primarySchoolList", "juniorSchoolList", "seniorSchoolList"};
                for (int i = 0; i < levels.length; i++) {
                    String level = String.valueOf(i + 1);
                    schools.add(levels[i], array(rows(s, "portals", o -> level.equals(str(o, "schoolType")))));
                }
                return schools;
            }
            String me = uid(s, req);
            JsonArray list = new JsonArray();
            for (JsonObject sp : rows(s, "spaces", o -> str(o, "organizationType").equals(type) && has(o, "members", me))) {
                JsonObject row = sp.deepCopy();
                row.remove("members");
                row.getAsJsonObject("spaceDetailInfo").addProperty("spaceMember", String.valueOf(sp.getAsJsonArray("members").size()));
                list.add(row);
            }
            return list;
        });
        s.route(a + "getClassUserMember", req -> {
            JsonObject members = new JsonObject();
            String[] roles = {"teacherList", "parentList", "studentList"};
            for (String role : roles) {
                members.add(role, new JsonArray());
            }
            for (JsonElement id : space(s, req).getAsJsonArray("members")) {
                int role = Integer.parseInt(str(find(s, "users", "userId", id.getAsString()), "roleId"));
                members.getAsJsonArray(roles[role - 1]).add(person(s, id.getAsString()));
            }
            return members;
        });
        s.route(a + "getDynamicNoticeInfo", req -> inSpace(s, req, "spaceNotices"));
        s.route(a + "getResourceInfo", req -> inSpace(s, req, "spaceResources"));
        s.route(a + "getSpaceTeamInfo", req -> {
            JsonArray teams = new JsonArray();
            for (JsonObject team : rows(s, "spaceTeams", o -> req.get("spaceId").equals(str(o, "spaceId")))) {
                List<String> names = new ArrayList<>();
                for (JsonElement id : team.getAsJsonArray("members")) {
                    names.add(str(find(s, "users", "userId", id.getAsString()), "name"));
                }
                JsonObject row = new JsonObject();
                row.addProperty("teamName", str(team, "teamName"));
                row.addProperty("teamMember", String.join("、", names));
                teams.add(row);
            }
            return teams;
        });

        // talks (isDynamic "0") and space dynamics ("1"); vote options come as a JSON array in isImgOrVideo
        s.route("api/openApi/personApp/getUserTalkInfo", req -> {
            String me = uid(s, req);
            return talks(s, req, o -> me.equals(str(o, "userId")) && "0".equals(str(o, "isDynamic")));
        });
        s.route(a + "getDynamicInfo", req -> talks(s, req, o -> req.get("spaceId").equals(str(o, "spaceId"))));
        s.route(a + "getTalkAndDynamicListInfo", req -> {
            boolean own = uid(s, req).equals(req.get("findUserId"));
            return talks(s, req, o -> req.get("findUserId").equals(str(o, "userId")) && (own || !"0".equals(str(o, "publics"))));
        });
        s.route("api/openApi/personApp/publishTalk", req -> publish(s, req, null));
        s.route(a + "publishDynamic", req -> publish(s, req, str(space(s, req), "spaceId")));
        s.route(a + "talkAndDynamicRaise", req -> {
            JsonArray praises = find(s, "talks", "talkId", req.get("talkId")).getAsJsonArray("praises");
            remove(praises, uid(s, req));
            if ("1".equals(req.get("isPraise"))) {
                praises.add(uid(s, req));
                return "点赞成功";
            }
            return "已取消点赞";
        });
        s.route(a + "talkAndDynamicReply", req -> {
            JsonObject talk = find(s, "talks", "talkId", req.get("talkId"));
            if (req.get("content") == null || req.get("content").trim().isEmpty()) {
                throw new StubServer.Fail("1", "回复内容不能为空");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("userName", str(s.user(req), "name"));
            reply.addProperty("content", req.get("content"));
            reply.addProperty("createTime", now());
            talk.getAsJsonArray("replyList").add(reply);
            return talk.getAsJsonArray("replyList");
        });

        // school portals
        s.route("api/openApi/schoolPortalApi/getSchoolPortalInfo", req -> {
            JsonObject portal = find(s, "portals", "portalId", req.get("portalId")).deepCopy();
            List<JsonObject> entries = newest(rows(s, "portalEntries", o -> req.get("portalId").equals(str(o, "portalId"))));
            entries.sort((x, y) -> str(x, "portalType").compareTo(str(y, "portalType")));
            JsonArray list = new JsonArray();
            int total = req.getInt("total", 3), n = 0;
            String type = null;
            for (JsonObject e : entries) {
                n = str(e, "portalType").equals(type) ? n + 1 : 1;
                type = str(e, "portalType");
                if (n <= total) {
                    list.add(e);
                }
            }
            portal.add("portalList", list);
            return portal;
        });
        s.route("api/openApi/schoolPortalApi/getSchoolPortalTypeInfo", req -> {
            List<JsonElement> entries = new ArrayList<>(newest(rows(s, "portalEntries", o -> req.get("portalId").equals(str(o, "portalId"))
                    && req.get("portalType").equals(str(o, "portalType")))));
            JsonObject list = new JsonObject();
            list.addProperty("portalType", req.getInt("portalType", 0));
            list.addProperty("portalId", req.getInt("portalId", 0));
            list.addProperty("countNum", entries.size());
            list.addProperty("page", req.getInt("page", 1));
            list.addProperty("pageSize", req.getInt("pageSize", 20));
            list.add("qryList", array(StubServer.page(entries, req.getInt("page", 1), req.getInt("pageSize", 20))));
            return list;
        });
    }

    private static String uid(StubServer s, StubServer.Req req) throws StubServer.Fail {
        return str(s.user(req), "userId");
    }

    private static boolean has(JsonObject o, String key, String value) {
        return o.getAsJsonArray(key).contains(new JsonPrimitive(value));
    }

    private static void remove(JsonArray array, String value) {
        array.remove(new JsonPrimitive(value));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static JsonObject find(StubServer s, String table, String key, String value) throws StubServer.Fail {
        JsonObject o = s.find(table, key, value == null ? "" : value);
        if (o == null) {
            throw new StubServer.Fail("1", "数据不存在");
        }
        return o;
    }

    private static List<JsonObject> rows(StubServer s, String table, Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.table(table)) {
            if (filter.test(e.getAsJsonObject())) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static List<JsonObject> newest(List<JsonObject> rows) {
        Collections.reverse(rows);
        return rows;
    }

    private static JsonArray array(List<? extends JsonElement> list) {
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        return array;
    }

    private static JsonObject page(List<JsonElement> all, int page, int size) {
        JsonObject o = new JsonObject();
        o.addProperty("total", all.size());
        o.add("rows", array(StubServer.page(all, page, size)));
        return o;
    }

    private static JsonObject person(StubServer s, String userId) {
        JsonObject u = s.find("users", "userId", userId);
        JsonObject p = new JsonObject();
        p.addProperty("userId", userId);
        p.addProperty("name", str(u, "name"));
        p.addProperty("roleName", str(u, "roleName"));
        return p;
    }

    private static boolean follows(StubServer s, String userId, String byUserId) {
        return !rows(s, "follows", o -> userId.equals(str(o, "userId")) && byUserId.equals(str(o, "byUserId"))).isEmpty();
    }

    private static int fans(StubServer s, String userId) {
        return rows(s, "follows", o -> userId.equals(str(o, "byUserId"))).size();
    }

    private static List<JsonObject> collected(StubServer s, String userId, String resourceId) {
        return rows(s, "collections", o -> userId.equals(str(o, "userId")) && resourceId.equals(str(o, "resourceId")));
    }

    private static boolean named(JsonObject circle, StubServer.Req req) {
        return req.get("circleName") == null || str(circle, "circleName").contains(req.get("circleName"));
    }

    private static JsonObject circle(StubServer s, String circleId) throws StubServer.Fail {
        return find(s, "circles", "circleId", circleId);
    }

    private static JsonArray zoneList(StubServer s, List<JsonObject> circles, String userId) {
        JsonArray list = new JsonArray();
        circles.forEach(o -> list.add(zone(s, o, userId)));
        return list;
    }

    /** A circle as MyZone, with its newest post and whether the user is in it. */
    private static JsonObject zone(StubServer s, JsonObject circle, String userId) {
        JsonObject z = circle.deepCopy();
        z.remove("members");
        z.addProperty("userCount", String.valueOf(circle.getAsJsonArray("members").size()));
        z.addProperty("isUserCount", has(circle, "members", userId) ? "1" : "0");
        List<JsonObject> posts = newest(rows(s, "posts", o -> str(o, "circleId").equals(str(circle, "circleId"))));
        if (!posts.isEmpty()) {
            z.addProperty("postName", str(posts.get(0), "postName"));
            z.addProperty("postContent", str(posts.get(0), "postContent"));
        }
        return z;
    }

    private static JsonObject post(StubServer s, JsonObject post) {
        JsonObject p = post.deepCopy();
        p.remove("discussList");
        p.addProperty("userName", str(s.find("users", "userId", str(post, "userId")), "name"));
        p.addProperty("discussCount", post.getAsJsonArray("discussList").size());
        return p;
    }

    private static JsonObject posts(StubServer s, StubServer.Req req, Predicate<JsonObject> filter) {
        List<JsonElement> list = new ArrayList<>();
        newest(rows(s, "posts", filter)).forEach(o -> list.add(post(s, o)));
        return page(list, req.getInt("page", 1), req.getInt("pageSize", 20));
    }

    private static JsonObject discussions(StubServer s, StubServer.Req req) throws StubServer.Fail {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : find(s, "posts", "postId", req.get("postId")).getAsJsonArray("discussList")) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            d.addProperty("userName", str(s.find("users", "userId", str(d, "userId")), "name"));
            list.add(d);
        }
        return page(list, req.getInt("page", 1), 20);
    }

    private static JsonObject space(StubServer s, StubServer.Req req) throws StubServer.Fail {
        return find(s, "spaces", "spaceId", req.get("spaceId"));
    }

    private static JsonArray inSpace(StubServer s, StubServer.Req req, String table) throws StubServer.Fail {
        space(s, req);
        JsonArray list = new JsonArray();
        for (JsonObject o : newest(rows(s, table, r -> req.get("spaceId").equals(str(r, "spaceId"))))) {
            JsonObject row = o.deepCopy();
            row.addProperty("userName", str(s.find("users", "userId", str(o, "userId")), "name"));
            list.add(row);
        }
        return list;
    }

    /** A page of talks, newest first, each with the user's praise, its praise count and its replies. */
    private static JsonObject talks(StubServer s, StubServer.Req req, Predicate<JsonObject> filter) throws StubServer.Fail {
        String me = uid(s, req);
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject t : newest(rows(s, "talks", filter))) {
            JsonObject row = t.deepCopy();
            row.remove("praises");
            row.addProperty("userName", str(s.find("users", "userId", str(t, "userId")), "name"));
            row.addProperty("praiseCount", t.getAsJsonArray("praises").size());
            row.addProperty("isPraise", has(t, "praises", me) ? "1" : "0");
            list.add(row);
        }
        return page(list, req.getInt("page", 1), 20);
    }

    private static String publish(StubServer s, StubServer.Req req, String spaceId) throws StubServer.Fail {
        String content = req.get("content") == null ? "" : req.get("content").trim();
        if (content.isEmpty()) {
            throw new StubServer.Fail("1", "内容不能为空");
        }
        String media = req.get("isImgOrVideo") == null ? "" : req.get("isImgOrVideo");
        JsonObject talk = new JsonObject();
        talk.addProperty("talkId", UUID.randomUUID().toString().substring(0, 8));
        talk.addProperty("userId", uid(s, req));
        talk.addProperty("spaceId", spaceId);
        talk.addProperty("isDynamic", spaceId == null ? "0" : "1");
        talk.addProperty("publics", spaceId == null ? req.get("publics") : "1");
        talk.addProperty("content", content);
        talk.addProperty("createTime", now());
        talk.add("voteList", media.startsWith("[") ? JsonParser.parseString(media) : new JsonArray());
        talk.add("praises", new JsonArray());
        talk.add("replyList", new JsonArray());
        s.table("talks").add(talk);
        return str(talk, "talkId");
    }
}

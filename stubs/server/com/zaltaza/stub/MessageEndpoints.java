// Part of the backend stand-in (see StubServer): messages (the message tab), homework notices and outside-system notices/to-dos.
package com.zaltaza.stub;

import static com.zaltaza.stub.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

/**
 * Tables: messages (per recipient targetId; bdMessageProcType "1"-"3" OA, "4" homework to a
 * parent, "5" homework to its teacher, "6" clock-in, "22" parent class; extraMapJson is the JSON
 * text the app's router reads; readTime "" = unread). Homework and clock-in messages are made
 * from hwNotices, dakaMembers and dakaDynamics as those appear (key = their source). agencyTasks
 * (type "1" notices, "2" to-dos) and agencySystems (sysid → url) serve the old message hub.
 */
final class MessageEndpoints {
    private static final String M = "api/openApi/message/";
    private static final String N = "api/openApi/zy/notice/";
    private static final List<String> OA = Arrays.asList("1", "2", "3");

    private MessageEndpoints() {
    }

    static void register(StubServer s) {
        s.route(M + "getOaAllProcNewest", req -> {
            List<JsonObject> mine = messages(s, s.user(req));
            List<JsonObject> newest = new ArrayList<>();
            for (String type : OA) {
                mine.stream().filter(m -> type.equals(str(m, "bdMessageProcType"))).findFirst().ifPresent(newest::add);
            }
            return newest;
        });
        s.route(M + "getPageMessages", req -> {
            List<JsonObject> list = new ArrayList<>(messages(s, s.user(req)));
            list.removeIf(m -> OA.contains(str(m, "bdMessageProcType")));
            return rows(StubServer.page(list, req.getInt("pageNum", 1), req.getInt("pageSize", 15)), list.size());
        });
        s.route(M + "updateRead", req -> {
            JsonObject m = s.find("messages", "id", String.valueOf(req.get("messageId")));
            if (m == null || !str(m, "targetId").equals(str(s.user(req), "userId"))) {
                throw new StubServer.Fail("1", "消息不存在");
            }
            if (str(m, "readTime").isEmpty()) {
                m.addProperty("readTime", time(System.currentTimeMillis()));
            }
            return "已读";
        });
        s.route(N + "getNoticePageList", req -> {
            String me = str(s.user(req), "userId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject n : sorted(s, "hwNotices", n -> me.equals(str(n, "userId")) && !n.has("deleted"), "createTime")) {
                JsonObject row = n.deepCopy();
                row.addProperty("content", "1".equals(str(n, "sendType"))
                        ? name(s, str(n, "stuId")) + "有新的作业，请查看并提交" : "作业已发布，请查看完成情况");
                list.add(row);
            }
            return rows(StubServer.page(list, req.getInt("page", 1), req.getInt("pageSize", 15)), list.size());
        });
        s.route(N + "deleteNotice", req -> {
            JsonObject n = s.find("hwNotices", "id", String.valueOf(req.get("noticeId")));
            if (n == null || n.has("deleted") || !str(n, "userId").equals(str(s.user(req), "userId"))) {
                throw new StubServer.Fail("1", "通知不存在");
            }
            // Flagged rather than removed: notice ids are numbered by the table's size.
            n.addProperty("deleted", true);
            return "删除成功";
        });
        s.route("angecyTask/queryAngecyTaskByApp", req -> {
            String me = str(s.user(req), "userId");
            return sorted(s, "agencyTasks", t -> me.equals(str(t, "userId")) && str(t, "type").equals(req.get("type")), "createTime");
        });
        s.route("angecyTask/queryUrl", req -> {
            JsonObject sys = s.find("agencySystems", "sysid", String.valueOf(req.get("type")));
            if (sys == null) {
                throw new StubServer.Fail("1", "未开通该系统");
            }
            return str(sys, "url") + "?userId=" + str(s.user(req), "userId");
        });
    }

    /** The user's messages, newest first, after making those owed for new homework notices and clock-ins. */
    private static List<JsonObject> messages(StubServer s, JsonObject user) {
        for (JsonElement e : s.table("hwNotices")) {
            JsonObject n = e.getAsJsonObject();
            boolean parent = "1".equals(str(n, "sendType"));
            JsonObject extra = new JsonObject();
            extra.addProperty("taskId", str(n, "taskId"));
            extra.addProperty("stuId", str(n, "stuId"));
            add(s, "hw:" + str(n, "id"), str(n, "userId"), parent ? "4" : "5", str(n, "title"),
                    parent ? name(s, str(n, "stuId")) + "有新的作业" : "作业已发布", str(n, "createTime"), extra);
        }
        for (JsonElement e : s.table("dakaMembers")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject a = s.find("dakaActivities", "id", str(m, "activityId"));
            for (JsonElement u : s.table("users")) {
                JsonObject p = u.getAsJsonObject();
                if (a != null && p.has("children") && p.getAsJsonArray("children").contains(m.get("studentId"))) {
                    add(s, "dkm:" + str(m, "stuActivityId") + ":" + str(p, "userId"), str(p, "userId"), "6", "打卡活动通知",
                            name(s, str(m, "studentId")) + "参加了打卡活动：" + str(a, "name"), time(a.get("beginTime").getAsLong()), activity(a));
                }
            }
        }
        for (JsonElement e : s.table("dakaDynamics")) {
            JsonObject d = e.getAsJsonObject();
            JsonObject a = s.find("dakaActivities", "id", str(d, "activityId"));
            if (a != null) {
                add(s, "dkd:" + str(d, "id"), str(a, "teacherId"), "6", "打卡提醒",
                        str(d, "studentName") + "完成了打卡：" + str(a, "name"), time(d.get("createTime").getAsLong()), activity(a));
            }
        }
        return sorted(s, "messages", m -> str(m, "targetId").equals(str(user, "userId")), "timstamp");
    }

    private static void add(StubServer s, String key, String to, String type, String title, String content, String when, JsonObject extra) {
        if (s.find("messages", "key", key) != null) {
            return;
        }
        JsonObject m = new JsonObject();
        m.addProperty("id", "m" + (s.table("messages").size() + 1));
        m.addProperty("key", key);
        m.addProperty("targetId", to);
        m.addProperty("bdMessageProcType", type);
        m.addProperty("title", title);
        m.addProperty("content", content);
        m.addProperty("timstamp", when);
        m.addProperty("readTime", "");
        m.addProperty("extraMapJson", extra.toString());
        s.table("messages").add(m);
    }

    private static JsonObject activity(JsonObject a) {
        JsonObject extra = new JsonObject();
        extra.addProperty("activityId", str(a, "id"));
        return extra;
    }

    /** The table's rows that pass keep, newest first by the given time field. */
    private static List<JsonObject> sorted(StubServer s, String table, Predicate<JsonObject> keep, String timeKey) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.table(table)) {
            if (keep.test(e.getAsJsonObject())) {
                list.add(e.getAsJsonObject());
            }
        }
        list.sort(Comparator.comparing((JsonObject o) -> str(o, timeKey)).reversed());
        return list;
    }

    private static JsonObject rows(List<JsonObject> page, int total) {
        JsonObject out = new JsonObject();
        JsonArray rows = new JsonArray();
        page.forEach(rows::add);
        out.add("rows", rows);
        out.addProperty("total", total);
        return out;
    }

    private static String name(StubServer s, String userId) {
        JsonObject u = s.find("users", "userId", userId);
        return u == null ? "" : str(u, "name");
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}

// Part of the backend stand-in (see StubServer): clock-in (daka) activities, punches, likes, comments and statistics.
package com.zaltaza.stub;

import static com.zaltaza.stub.StubServer.blank;
import static com.zaltaza.stub.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;

final class ClockEndpoints {
    private static final String P = "api/openApi/daka/";

    private ClockEndpoints() {
    }

    static void register(StubServer s) {
        s.route(P + "activity/add", req -> {
            JsonObject user = s.user(req);
            if (blank(req.get("name"))) {
                throw new StubServer.Fail("1", "请输入活动名称");
            }
            JsonObject a = new JsonObject();
            a.addProperty("id", newId("da"));
            a.addProperty("teacherId", str(user, "userId"));
            String end = req.get("endTime");
            a.addProperty("beginTime", blank(req.get("beginTime")) ? System.currentTimeMillis() : Long.parseLong(req.get("beginTime")));
            a.addProperty("endTime", blank(end) ? 0 : Long.parseLong(end));
            a.addProperty("durationStatus", blank(end) ? 1 : 0);
            a.addProperty("photo", "");
            JsonArray classes = new JsonArray();
            for (String c : (req.get("classList") == null ? "" : req.get("classList")).split(",")) {
                if (!c.trim().isEmpty()) {
                    classes.add(c.trim());
                }
            }
            if (classes.size() == 0) {
                throw new StubServer.Fail("1", "请选择班级");
            }
            a.add("classList", classes);
            for (String k : new String[]{"name", "content", "type", "subjectId", "subjectName"}) {
                a.addProperty(k, req.get(k) == null ? "" : req.get(k));
            }
            s.table("dakaActivities").add(a);
            for (JsonElement u : s.table("users")) {
                JsonObject student = u.getAsJsonObject();
                if ("3".equals(str(student, "roleId")) && classes.contains(student.get("classId"))) {
                    JsonObject m = new JsonObject();
                    m.addProperty("stuActivityId", newId("sa"));
                    m.addProperty("activityId", str(a, "id"));
                    m.addProperty("studentId", str(student, "userId"));
                    m.addProperty("status", 0);
                    s.table("dakaMembers").add(m);
                }
            }
            JsonObject share = new JsonObject();
            share.addProperty("redirectUrl", s.url() + "daka/share/" + str(a, "id"));
            share.addProperty("shareTitle", str(a, "name"));
            return share;
        });
        s.route(P + "activity/edit", req -> {
            JsonObject a = own(s, req, activity(s, req.get("id")));
            for (String k : new String[]{"name", "photo", "type", "content"}) {
                if (req.get(k) != null) {
                    a.addProperty(k, req.get(k));
                }
            }
            return entity(s, a, null);
        });
        s.route(P + "activity/get/base/info", req -> {
            s.user(req);
            return entity(s, activity(s, req.get("id")), null);
        });
        s.route(P + "activity/selectParentsJoinActivity", req -> {
            JsonObject parent = s.user(req);
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement m : s.table("dakaMembers")) {
                JsonObject member = m.getAsJsonObject();
                if (parent.has("children") && parent.getAsJsonArray("children").contains(member.get("studentId"))) {
                    list.add(entity(s, activity(s, str(member, "activityId")), str(member, "studentId")));
                }
            }
            return page(list, req);
        });
        s.route(P + "activity/search/pageByTag", req -> {
            String teacher = str(s.user(req), "userId");
            long now = System.currentTimeMillis();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : rows(s, "dakaActivities", a -> teacher.equals(str(a, "teacherId")))) {
                boolean ended = a.get("durationStatus").getAsInt() == 0 && a.get("endTime").getAsLong() < now;
                if (!"1".equals(req.get("tag")) && !"2".equals(req.get("tag")) || ended == "2".equals(req.get("tag"))) {
                    list.add(entity(s, a, null));
                }
            }
            return page(list, req);
        });
        s.route(P + "activity/page/memberManagerByTag", req -> {
            own(s, req, activity(s, req.get("activityId")));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : rows(s, "dakaMembers", m -> str(m, "activityId").equals(req.get("activityId"))
                    && (blank(req.get("tag")) || str(m, "status").equals(req.get("tag"))))) {
                JsonObject view = m.deepCopy();
                view.addProperty("studentName", name(s, str(m, "studentId")));
                list.add(view);
            }
            return page(list, req);
        });
        s.route(P + "activity/student/status/set", req -> {
            JsonObject m = s.find("dakaMembers", "stuActivityId", req.get("stuActivityId"));
            if (m == null) {
                throw new StubServer.Fail("1", "成员不存在");
            }
            own(s, req, activity(s, str(m, "activityId")));
            m.addProperty("status", req.getInt("status", 0));
            return req.getInt("status", 0) == 1 ? "已禁言" : "已解除禁言";
        });
        s.route(P + "dynamic/publishDynamic", req -> {
            JsonObject user = s.user(req);
            JsonObject a = activity(s, req.get("activityId"));
            JsonObject m = member(s, str(a, "id"), req.get("studentId"));
            if (m == null) {
                throw new StubServer.Fail("1", "未参与该活动");
            }
            if (m.get("status").getAsInt() == 1) {
                throw new StubServer.Fail("1", "您已被禁言");
            }
            JsonArray files = blank(req.get("accessoryList")) ? new JsonArray() : JsonParser.parseString(req.get("accessoryList")).getAsJsonArray();
            if (files.size() == 0) {
                throw new StubServer.Fail("1", "打卡内容不能为空");
            }
            JsonObject d = new JsonObject();
            d.addProperty("id", newId("dd"));
            d.addProperty("activityId", str(a, "id"));
            d.addProperty("userId", str(user, "userId"));
            d.addProperty("studentId", req.get("studentId"));
            d.addProperty("studentName", name(s, req.get("studentId")));
            d.addProperty("createTime", System.currentTimeMillis());
            d.add("accessoryList", files);
            d.add("praises", new JsonArray());
            d.add("comments", new JsonArray());
            s.table("dakaDynamics").add(d);
            return str(d, "id");
        });
        s.route(P + "dynamic/selectParentsDynamic", req -> {
            JsonObject parent = s.user(req);
            String today = LocalDate.now().toString();
            return dynamics(s, req, parent, d -> (blank(req.get("activityId")) || str(d, "activityId").equals(req.get("activityId")))
                    && (blank(req.get("studentId")) ? parent.has("children") && parent.getAsJsonArray("children").contains(d.get("studentId"))
                    : str(d, "studentId").equals(req.get("studentId")))
                    && (blank(req.get("time")) ? req.getInt("isHistory", 1) == 1 || day(d).equals(today) : day(d).equals(req.get("time"))));
        });
        s.route(P + "dynamic/all/newestPages", req -> dynamics(s, req, s.user(req), d -> true));
        s.route(P + "dynamic/pagesByActivity", req -> dynamics(s, req, s.user(req), d -> str(d, "activityId").equals(req.get("activityId"))));
        s.route(P + "dynamic/getTodayDynamicData", req -> {
            s.user(req);
            String today = LocalDate.now().toString();
            List<String> days = new ArrayList<>();
            for (JsonObject d : rows(s, "dakaDynamics", d -> str(d, "activityId").equals(req.get("activityId"))
                    && str(d, "studentId").equals(req.get("studentId")))) {
                if (!days.contains(day(d))) {
                    days.add(day(d));
                }
            }
            JsonObject state = new JsonObject();
            state.addProperty("status", days.contains(today) ? 1 : 0);
            state.addProperty("punchDays", days.size());
            return state;
        });
        s.route(P + "dynamic/deleteDynamic", req -> {
            JsonObject d = dynamic(s, req.get("dynamicId"));
            s.table("dakaDynamics").remove(mayChange(s, req, d, str(d, "activityId")));
            return "删除成功";
        });
        s.route(P + "dynamic/dynamicPraise", req -> {
            String userId = str(s.user(req), "userId");
            JsonArray praises = dynamic(s, req.get("dynamicId")).getAsJsonArray("praises");
            praises.remove(new JsonPrimitive(userId));
            if (req.getInt("type", 1) == 1) {
                praises.add(userId);
            }
            JsonObject praise = new JsonObject();
            praise.addProperty("praiseCount", praises.size());
            praise.addProperty("isPraise", praises.contains(new JsonPrimitive(userId)) ? 1 : 0);
            return praise;
        });
        s.route(P + "comment/add", req -> {
            JsonObject user = s.user(req);
            if (blank(req.get("content"))) {
                throw new StubServer.Fail("1", "请输入评论内容");
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", newId("dc"));
            c.addProperty("userId", str(user, "userId"));
            c.addProperty("userName", str(user, "name"));
            c.addProperty("content", req.get("content"));
            dynamic(s, req.get("dynamicId")).getAsJsonArray("comments").add(c);
            return c;
        });
        s.route(P + "comment/delete", req -> {
            for (JsonElement e : s.table("dakaDynamics")) {
                for (JsonElement c : e.getAsJsonObject().getAsJsonArray("comments")) {
                    if (str(c.getAsJsonObject(), "id").equals(req.get("commentId"))) {
                        mayChange(s, req, c.getAsJsonObject(), str(e.getAsJsonObject(), "activityId"));
                        e.getAsJsonObject().getAsJsonArray("comments").remove(c);
                        return "删除成功";
                    }
                }
            }
            throw new StubServer.Fail("1", "评论不存在");
        });
        s.route(P + "statis/getDakaRanking", req -> {
            s.user(req);
            int days = req.getInt("dayType", 0);
            String from = LocalDate.now().minusDays(Math.max(days - 1, 0)).toString();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : rows(s, "dakaMembers", m -> str(m, "activityId").equals(req.get("activityId")))) {
                JsonObject rank = new JsonObject();
                rank.addProperty("studentName", name(s, str(m, "studentId")));
                rank.addProperty("punchCount", rows(s, "dakaDynamics", d -> str(d, "activityId").equals(req.get("activityId"))
                        && str(d, "studentId").equals(str(m, "studentId")) && (days == 0 || day(d).compareTo(from) >= 0)).size());
                list.add(rank);
            }
            list.sort(Comparator.comparingInt((JsonObject r) -> -r.get("punchCount").getAsInt()));
            return stats(s, req.get("activityId"), list);
        });
        s.route(P + "statis/getAllDayRecord", req -> {
            s.user(req);
            Map<String, List<String>> byDay = new TreeMap<>(Comparator.reverseOrder());
            for (JsonObject d : rows(s, "dakaDynamics", d -> str(d, "activityId").equals(req.get("activityId")))) {
                List<String> students = byDay.computeIfAbsent(day(d), k -> new ArrayList<>());
                if (!students.contains(str(d, "studentId"))) {
                    students.add(str(d, "studentId"));
                }
            }
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<String, List<String>> e : byDay.entrySet()) {
                JsonObject record = new JsonObject();
                record.addProperty("date", e.getKey());
                record.addProperty("punchCount", e.getValue().size());
                list.add(record);
            }
            return stats(s, req.get("activityId"), list);
        });
        s.route(P + "download/batchUuidToImgLink", req -> {
            JsonArray links = new JsonArray();
            for (String uuid : (req.get("uuids") == null ? "" : req.get("uuids")).split(",")) {
                if (s.find("hwFiles", "uuid", uuid) != null) {
                    JsonObject link = new JsonObject();
                    link.addProperty("uuid", uuid);
                    link.addProperty("link", s.url() + "files/hw/" + uuid);
                    links.add(link);
                }
            }
            return links;
        });
    }

    private static String newId(String prefix) {
        return prefix + UUID.randomUUID().toString().substring(0, 8);
    }

    private static String name(StubServer s, String userId) {
        JsonObject u = s.find("users", "userId", userId == null ? "" : userId);
        return u == null ? "" : str(u, "name");
    }

    private static String day(JsonObject d) {
        return Instant.ofEpochMilli(d.get("createTime").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate().toString();
    }

    private static List<JsonObject> rows(StubServer s, String table, Predicate<JsonObject> keep) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.table(table)) {
            if (keep.test(e.getAsJsonObject())) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static JsonObject activity(StubServer s, String id) throws StubServer.Fail {
        JsonObject a = s.find("dakaActivities", "id", id == null ? "" : id);
        if (a == null) {
            throw new StubServer.Fail("1", "活动不存在");
        }
        return a;
    }

    private static JsonObject dynamic(StubServer s, String id) throws StubServer.Fail {
        JsonObject d = s.find("dakaDynamics", "id", id == null ? "" : id);
        if (d == null) {
            throw new StubServer.Fail("1", "动态不存在");
        }
        return d;
    }

    private static JsonObject member(StubServer s, String activityId, String studentId) {
        List<JsonObject> list = rows(s, "dakaMembers", m -> str(m, "activityId").equals(activityId) && str(m, "studentId").equals(studentId));
        return list.isEmpty() ? null : list.get(0);
    }

    /** The activity, if the caller is its teacher. */
    private static JsonObject own(StubServer s, StubServer.Req req, JsonObject a) throws StubServer.Fail {
        if (!str(s.user(req), "userId").equals(str(a, "teacherId"))) {
            throw new StubServer.Fail("1", "无权操作该活动");
        }
        return a;
    }

    /** The punch or comment, if the caller wrote it or teaches the activity. */
    private static JsonObject mayChange(StubServer s, StubServer.Req req, JsonObject o, String activityId) throws StubServer.Fail {
        String userId = str(s.user(req), "userId");
        if (!userId.equals(str(o, "userId")) && !userId.equals(str(activity(s, activityId), "teacherId"))) {
            throw new StubServer.Fail("1", "无权删除");
        }
        return o;
    }

    /** An activity as the app's PunchEntity reads it, for one student when given. */
    private static JsonObject entity(StubServer s, JsonObject a, String studentId) {
        JsonObject e = a.deepCopy();
        e.remove("classList");
        List<String> classNames = new ArrayList<>();
        String grade = "";
        for (JsonElement c : a.getAsJsonArray("classList")) {
            JsonObject cls = s.find("classes", "classId", c.getAsString());
            if (cls != null) {
                classNames.add(str(cls, "name"));
                JsonObject g = s.find("grades", "gradeId", str(cls, "gradeId"));
                grade = g == null ? "" : str(g, "name");
            }
        }
        e.addProperty("className", String.join("、", classNames).replace(grade, ""));
        e.addProperty("gradeName", grade);
        e.addProperty("classPersonNum", String.valueOf(rows(s, "dakaMembers", m -> str(m, "activityId").equals(str(a, "id"))).size()));
        e.addProperty("teacherName", name(s, str(a, "teacherId")));
        if (studentId != null) {
            e.addProperty("studentId", studentId);
            e.addProperty("studentName", name(s, studentId));
        }
        return e;
    }

    private static JsonObject page(List<JsonObject> list, StubServer.Req req) {
        JsonObject page = new JsonObject();
        page.addProperty("total", list.size());
        JsonArray rows = new JsonArray();
        StubServer.page(list, req.getInt("page", 1), req.getInt("pageSize", 10)).forEach(rows::add);
        page.add("list", rows);
        return page;
    }

    /** Punches newest first, as the app's PunchDynamic reads them for this user. */
    private static JsonObject dynamics(StubServer s, StubServer.Req req, JsonObject user, Predicate<JsonObject> keep) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : rows(s, "dakaDynamics", keep)) {
            JsonObject view = d.deepCopy();
            JsonArray praises = view.remove("praises").getAsJsonArray();
            view.addProperty("praiseCount", praises.size());
            view.addProperty("isPraise", praises.contains(user.get("userId")) ? 1 : 0);
            view.add("commentRecordList", view.remove("comments"));
            JsonObject a = s.find("dakaActivities", "id", str(d, "activityId"));
            view.addProperty("activityName", a == null ? "" : str(a, "name"));
            list.add(view);
        }
        list.sort(Comparator.comparingLong((JsonObject d) -> -d.get("createTime").getAsLong()));
        return page(list, req);
    }

    private static JsonObject stats(StubServer s, String activityId, List<JsonObject> list) {
        JsonObject stats = new JsonObject();
        stats.addProperty("memberCount", rows(s, "dakaMembers", m -> str(m, "activityId").equals(activityId)).size());
        JsonArray rows = new JsonArray();
        list.forEach(rows::add);
        stats.add("list", rows);
        return stats;
    }
}

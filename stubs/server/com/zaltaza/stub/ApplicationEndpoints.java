// Part of the backend stand-in (see StubServer): the app tab's apps, exams, cloud disk, parent classes and user info.
package com.zaltaza.stub;

import static com.zaltaza.stub.StubServer.blank;
import static com.zaltaza.stub.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ApplicationEndpoints {

    private ApplicationEndpoints() {
    }

    static void register(StubServer s) {
        s.route("api/openApi/diskApp/getApplyInfo", req -> {
            String role = str(s.user(req), "roleId");
            JsonArray groups = new JsonArray();
            for (JsonObject g : rows(s, "appGroups")) {
                if (has(g, "roles", role)) {
                    groups.add(copy(g, "roles"));
                }
            }
            return groups;
        });
        s.route("api/openApi/gateway/getApplyInfoByTab", req -> {
            String role = str(s.user(req), "roleId");
            JsonArray tabs = s.table("appTabs");
            String actId = !blank(req.get("actId")) ? req.get("actId") : tabs.size() > 0 ? str(tabs.get(0).getAsJsonObject(), "id") : "";
            JsonArray apps = new JsonArray();
            for (JsonObject app : apps(s, req, 0, role, actId)) {
                apps.add(view(s, app));
            }
            JsonObject data = new JsonObject();
            data.addProperty("actId", actId);
            data.add("tabList", tabs);
            data.add("appList", apps);
            return data;
        });
        s.route("api/openApi/gateway/getTeachingApplyInfoByTab", req -> {
            s.user(req);
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonObject app : apps(s, req, req.getInt("appType", 1), req.get("type"), req.get("actId"))) {
                groups.computeIfAbsent(str(app, "group"), k -> new JsonArray()).add(view(s, app));
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonArray> e : groups.entrySet()) {
                JsonObject group = new JsonObject();
                group.addProperty("name", e.getKey());
                group.add("appList", e.getValue());
                list.add(group);
            }
            JsonObject data = new JsonObject();
            data.add("groupList", list);
            return data;
        });
        // 考阅 gateway: the app's address carries the teacher; no token
        s.route("api/openApi/gateway/getYcKaoYueTeacherList", req -> {
            JsonArray exams = new JsonArray();
            for (JsonObject exam : rows(s, "exams")) {
                if (str(exam, "teacherId").equals(req.get("teacherId"))) {
                    exams.add(copy(exam, "teacherId"));
                }
            }
            return exams;
        });
        s.route("files/academic", req -> Base64.getEncoder().encodeToString(
                s.db.getAsJsonObject("academicFiles").get(req.get("course")).getAsString().getBytes(StandardCharsets.UTF_8)));

        s.route("api/openApi/diskApp/diskList", req -> {
            String userId = str(s.user(req), "userId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject f : rows(s, "disk")) {
                if (userId.equals(str(f, "userId")) && str(f, "parentId").equals(req.get("parentId"))) {
                    list.add(f);
                }
            }
            list.sort(Comparator.comparing((JsonObject f) -> f.get("type").getAsInt()).thenComparing(f -> str(f, "name")));
            JsonArray page = new JsonArray();
            for (JsonObject f : StubServer.page(list, req.getInt("page", 1), req.getInt("pageSize", 0))) {
                page.add(copy(f, "userId", "content"));
            }
            return page;
        });
        s.route("api/openApi/diskApp/saveFolder", req -> {
            JsonObject user = s.user(req);
            String name = req.get("name") == null ? "" : req.get("name").trim();
            if (name.isEmpty()) {
                throw new StubServer.Fail("1", "文件夹名称不能为空");
            }
            for (JsonObject f : children(s, str(user, "userId"), folder(s, user, req.get("parentId")))) {
                if (f.get("type").getAsInt() == 0 && name.equals(str(f, "name"))) {
                    throw new StubServer.Fail("1", "文件夹“" + name + "”已存在");
                }
            }
            addEntry(s, user, req.get("parentId"), name, 0, 0, "");
            return "新建文件夹成功";
        });
        s.route("api/openApi/diskApp/uploadDiskNew", req -> {
            JsonObject user = s.user(req);
            String name = req.get("name") == null ? "" : req.get("name").trim();
            if (name.isEmpty() || req.get("fileStr") == null) {
                throw new StubServer.Fail("1", "上传失败");
            }
            folder(s, user, req.get("parentId"));
            byte[] content = Base64.getDecoder().decode(req.get("fileStr"));
            JsonObject f = addEntry(s, user, req.get("parentId"), name, 1, content.length,
                    name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "");
            f.addProperty("content", req.get("fileStr"));
            String path = "files/disk/" + str(f, "id");
            f.addProperty("link", s.url() + path);
            s.route(path, r -> str(f, "content"));
            return str(f, "id");
        });
        s.route("api/openApi/diskApp/deleteFolder", req -> {
            JsonObject user = s.user(req);
            JsonObject f = s.find("disk", "id", req.get("id") == null ? "" : req.get("id"));
            if (f == null || !str(user, "userId").equals(str(f, "userId"))) {
                throw new StubServer.Fail("1", "文件不存在");
            }
            delete(s, f);
            return "删除成功";
        });

        s.route("api/openApi/trainMain/getStatus", req -> {
            JsonObject user = s.user(req);
            if (req.getInt("type", 0) == 0) {
                return s.find("trains", "schoolId", str(user, "organizationId")) != null ? 1 : 0;
            }
            return signUp(s, user, req.get("trainId")) != null ? 1 : 0;
        });
        s.route("api/openApi/trainMain/index", req -> {
            JsonObject user = s.user(req);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : rows(s, "trains")) {
                if (str(t, "schoolId").equals(str(user, "organizationId"))) {
                    list.add(t);
                }
            }
            list.sort(Comparator.comparing(t -> t.get("attendClassBeginTime").getAsLong()));
            JsonArray rows = new JsonArray();
            for (JsonObject t : StubServer.page(list, req.getInt("page", 1), req.getInt("pageSize", 10))) {
                rows.add(copy(t, "schoolId"));
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", list.size());
            data.add("rows", rows);
            return data;
        });
        s.route("api/openApi/trainMain/getTrainInfo", req -> {
            JsonObject user = s.user(req);
            JsonObject info = copy(train(s, req.get("trainId")), "schoolId");
            JsonObject child = child(s, user, req.get("studentName"));
            info.addProperty("studentName", str(child, "name"));
            JsonObject clazz = s.find("classes", "classId", str(child, "classId"));
            info.addProperty("stuClassName", clazz == null ? "" : str(clazz, "name"));
            JsonObject grade = clazz == null ? null : s.find("grades", "gradeId", str(clazz, "gradeId"));
            info.addProperty("stuGradeName", grade == null ? "" : str(grade, "name"));
            return info;
        });
        s.route("api/openApi/trainMain/signUp", req -> {
            JsonObject user = s.user(req);
            train(s, req.get("trainId"));
            if (signUp(s, user, req.get("trainId")) == null) {
                JsonObject sign = new JsonObject();
                sign.addProperty("trainId", req.get("trainId"));
                sign.addProperty("userId", str(user, "userId"));
                sign.addProperty("studentId", str(child(s, user, req.get("studentName")), "userId"));
                s.table("trainSignUps").add(sign);
            }
            return 1;
        });

        s.route("api/openApi/personApp/getUserInfo", req -> {
            JsonObject self = s.user(req);
            JsonObject user = blank(req.get("findUserId")) ? self : s.find("users", "userId", req.get("findUserId"));
            if (user == null) {
                throw new StubServer.Fail("1", "用户不存在");
            }
            JsonObject info = copy(user, "password");
            JsonArray students = new JsonArray();
            for (JsonObject child : children(s, user)) {
                JsonObject student = new JsonObject();
                student.addProperty("studentId", str(child, "userId"));
                student.addProperty("studentName", str(child, "name"));
                students.add(student);
            }
            info.add("studentMapList", students);
            return info;
        });
    }

    /** Apps of appType for the role, in the tab actId and matching the phase, term and course filters that are given. */
    private static List<JsonObject> apps(StubServer s, StubServer.Req req, int appType, String role, String actId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject app : rows(s, "tabApps")) {
            if (app.get("appType").getAsInt() == appType && has(app, "roles", role) && in(app, "actId", actId)
                    && in(app, "phaseId", req.get("phaseIds")) && in(app, "termId", req.get("termIds"))
                    && in(app, "courseId", req.get("courseIds"))) {
                list.add(app);
            }
        }
        return list;
    }

    /** An app as the app reads it (QuickApps), with the guide files' addresses on this server. */
    private static JsonObject view(StubServer s, JsonObject app) {
        JsonObject view = copy(app, "roles", "actId", "group", "phaseId", "termId", "courseId");
        for (JsonElement c : view.has("couseList") ? view.getAsJsonArray("couseList") : new JsonArray()) {
            JsonObject course = c.getAsJsonObject();
            if (str(course, "url").startsWith("files/")) {
                course.addProperty("url", s.url() + str(course, "url"));
            }
        }
        return view;
    }

    private static JsonObject folder(StubServer s, JsonObject user, String id) throws StubServer.Fail {
        if ("0".equals(id)) {
            return null;
        }
        JsonObject f = s.find("disk", "id", id == null ? "" : id);
        if (f == null || f.get("type").getAsInt() != 0 || !str(user, "userId").equals(str(f, "userId"))) {
            throw new StubServer.Fail("1", "文件夹不存在");
        }
        return f;
    }

    private static List<JsonObject> children(StubServer s, String userId, JsonObject folder) {
        List<JsonObject> list = new ArrayList<>();
        String parentId = folder == null ? "0" : str(folder, "id");
        for (JsonObject f : rows(s, "disk")) {
            if (userId.equals(str(f, "userId")) && parentId.equals(str(f, "parentId"))) {
                list.add(f);
            }
        }
        return list;
    }

    private static JsonObject addEntry(StubServer s, JsonObject user, String parentId, String name, int type, long size, String suffix) {
        long id = 0;
        for (JsonObject f : rows(s, "disk")) {
            id = Math.max(id, f.get("id").getAsLong());
        }
        JsonObject f = new JsonObject();
        f.addProperty("id", id + 1);
        f.addProperty("userId", str(user, "userId"));
        f.addProperty("name", name);
        f.addProperty("parentId", Long.parseLong(parentId));
        f.addProperty("type", type);
        f.addProperty("size", size);
        f.addProperty("suffix", suffix);
        f.addProperty("updateTime", System.currentTimeMillis());
        f.addProperty("isDelete", 0);
        f.addProperty("link", "");
        s.table("disk").add(f);
        return f;
    }

    /** Removes the entry and, for a folder, everything in it. */
    private static void delete(StubServer s, JsonObject f) {
        for (JsonObject c : children(s, str(f, "userId"), f)) {
            delete(s, c);
        }
        s.table("disk").remove(f);
    }

    private static JsonObject train(StubServer s, String trainId) throws StubServer.Fail {
        JsonObject t = s.find("trains", "id", trainId == null ? "" : trainId);
        if (t == null) {
            throw new StubServer.Fail("1", "课堂不存在");
        }
        return t;
    }

    private static JsonObject signUp(StubServer s, JsonObject user, String trainId) {
        for (JsonObject sign : rows(s, "trainSignUps")) {
            if (str(sign, "trainId").equals(trainId) && str(sign, "userId").equals(str(user, "userId"))) {
                return sign;
            }
        }
        return null;
    }

    private static List<JsonObject> children(StubServer s, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : user.has("children") ? user.getAsJsonArray("children") : new JsonArray()) {
            list.add(s.find("users", "userId", id.getAsString()));
        }
        return list;
    }

    /** The parent's child of that name, else the first one. */
    private static JsonObject child(StubServer s, JsonObject user, String name) throws StubServer.Fail {
        List<JsonObject> children = children(s, user);
        if (children.isEmpty()) {
            throw new StubServer.Fail("1", "仅家长可报名");
        }
        for (JsonObject c : children) {
            if (str(c, "name").equals(name)) {
                return c;
            }
        }
        return children.get(0);
    }

    private static List<JsonObject> rows(StubServer s, String table) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.table(table)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static JsonObject copy(JsonObject o, String... drop) {
        JsonObject c = o.deepCopy();
        for (String key : drop) {
            c.remove(key);
        }
        return c;
    }

    /** Whether the array field holds the value. */
    private static boolean has(JsonObject o, String key, String value) {
        return o.has(key) && value != null && o.getAsJsonArray(key).contains(new JsonPrimitive(value));
    }

    /** Whether a comma-separated filter, if given, names the field's value; entries without the field always match. */
    private static boolean in(JsonObject o, String key, String filter) {
        return blank(filter) || !o.has(key) || Arrays.asList(filter.split(",")).contains(str(o, key));
    }
}

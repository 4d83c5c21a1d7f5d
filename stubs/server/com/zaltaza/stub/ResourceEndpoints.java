// Part of the backend stand-in (see StubServer): home banner and apps, resource platform (filters, topics, lists, detail,
// comments, favourite state, preview) and search. Favourites are saved by SocialEndpoints (saveResourceIsCollect, table "collections").
package com.zaltaza.stub;

import static com.zaltaza.stub.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ResourceEndpoints {
    private static final int PAGE_SIZE = 10;

    private ResourceEndpoints() {
    }

    static void register(StubServer s) {
        s.route("api/openApi/newApp/getBannerInfo", req -> {
            s.user(req);
            return s.table("homeBanners");
        });
        s.route("api/openApi/gateway/index/getGroupApplication", req -> {
            String role = s.user(req).get("roleId").getAsString();
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonObject app : rows(s, "homeApps")) {
                if (has(app.getAsJsonArray("roles"), role)) {
                    groups.computeIfAbsent(str(app, "group"), g -> new JsonArray()).add(app(app));
                }
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
                JsonObject group = new JsonObject();
                group.addProperty("name", g.getKey());
                group.addProperty("size", g.getValue().size());
                group.add("list", g.getValue());
                list.add(group);
            }
            return list;
        });
        s.route("api/openApi/gateway/homepage/quickApps", req -> {
            String role = s.user(req).get("roleId").getAsString();
            JsonArray list = new JsonArray();
            for (JsonObject app : rows(s, "homeApps")) {
                if (has(app.getAsJsonArray("roles"), role) && app.has("quick")) {
                    list.add(app(app));
                }
            }
            return list;
        });
        s.route("api/openApi/schoolPortalApi/getPageHomepageEduDyn", req -> {
            s.user(req);
            int page = req.getInt("page", 1);
            int size = req.getInt("pageSize", PAGE_SIZE);
            JsonObject portal = new JsonObject();
            portal.addProperty("page", page);
            portal.addProperty("pageSize", size);
            portal.addProperty("countNum", rows(s, "homePortal").size());
            portal.add("qryList", array(StubServer.page(rows(s, "homePortal"), page, size)));
            return portal;
        });
        s.route("api/openApi/resource/postChannelResourceForApp", req -> {
            String userId = userId(s, req);
            List<JsonObject> list = sorted(s, "createTime");
            return views(s, userId, list.subList(0, Math.min(4, list.size())));
        });
        s.route("api/openApi/schoolPortalApi/getGradeAndCourseBySchoolId", req -> {
            s.user(req);
            JsonArray courses = new JsonArray();
            for (JsonObject c : rows(s, "courses")) {
                courses.add(c.deepCopy());
            }
            JsonArray list = new JsonArray();
            for (JsonObject g : rows(s, "grades")) {
                JsonObject grade = new JsonObject();
                // the grade level is the grade id the app keeps (login saves it as gradeId)
                grade.addProperty("gradeId", str(g, "gradeLevel"));
                grade.addProperty("gradeName", str(g, "name"));
                grade.add("courseList", courses);
                list.add(grade);
            }
            return list;
        });
        s.route("api/openApi/schoolInfoApi/SchoolInfo", req -> {
            s.user(req);
            JsonObject school = s.db.getAsJsonObject("school");
            if (!str(school, "schoolId").equals(req.get("schoolId"))) {
                throw new StubServer.Fail("1", "学校不存在");
            }
            return school;
        });
        s.route("api/openApi/newApp/getSubjectInfo", req -> {
            s.user(req);
            JsonArray list = new JsonArray();
            for (JsonObject c : rows(s, "courses")) {
                JsonObject subject = new JsonObject();
                subject.addProperty("subjectId", str(c, "courseId"));
                subject.addProperty("subjectName", str(c, "courseName"));
                subject.add("resourceInfo", topics(s, str(c, "courseId")));
                list.add(subject);
            }
            return list;
        });
        s.route("api/openApi/newApp/getAllResourceBySubjectId", req -> {
            s.user(req);
            return topics(s, req.get("subjectId"));
        });
        s.route("api/openApi/resource/loadSubjectResource", req -> {
            String userId = userId(s, req);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : sorted(s, "2".equals(req.get("sortType")) ? "browseCount" : "createTime")) {
                if (str(r, "subjectId").equals(req.get("subjectId"))) {
                    list.add(r);
                }
            }
            return page(s, userId, list, req.getInt("page", 1));
        });
        s.route("api/openApi/resource/resourceList", req -> {
            String userId = userId(s, req);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : sorted(s, "createTime")) {
                if (match(r, "gradeId", req.get("gradeId")) && match(r, "courseId", req.get("courseId"))
                        && match(r, "typeTree", req.get("typeTree"))) {
                    list.add(r);
                }
            }
            return page(s, userId, list, req.getInt("page", 1));
        });
        s.route("api/openApi/resource/recommendResourceList", req -> {
            String userId = userId(s, req);
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonObject r : sorted(s, "browseCount")) {
                if (match(r, "gradeId", req.get("gradeId")) && match(r, "courseId", req.get("courseId"))
                        && match(r, "typeTree", req.get("typeTree")) && match(r, "bookId", req.get("bookId"))
                        && match(r, "versionId", req.get("versionId")) && match(r, "chapterId", req.get("chapterId"))) {
                    JsonArray group = groups.computeIfAbsent(str(r, "courseName"), k -> new JsonArray());
                    if (group.size() < 4) {
                        group.add(view(s, userId, r));
                    }
                }
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
                JsonObject recommend = new JsonObject();
                recommend.addProperty("name", g.getKey());
                recommend.add("resourceList", g.getValue());
                list.add(recommend);
            }
            return list;
        });
        s.route("api/openApi/resource/hotSearch", req -> {
            s.user(req);
            List<JsonObject> terms = rows(s, "resSearches");
            terms.sort(Comparator.comparingInt((JsonObject t) -> -t.get("count").getAsInt()));
            JsonArray list = new JsonArray();
            for (JsonObject t : terms.subList(0, Math.min(10, terms.size()))) {
                JsonObject hot = new JsonObject();
                hot.addProperty("searchTerm", str(t, "searchTerm"));
                list.add(hot);
            }
            return list;
        });
        s.route("api/openApi/resource/resourceSearch", req -> {
            String userId = userId(s, req);
            String name = req.get("searchName") == null ? "" : req.get("searchName").trim();
            if (name.isEmpty()) {
                throw new StubServer.Fail("1", "请输入搜索内容");
            }
            JsonObject term = s.find("resSearches", "searchTerm", name);
            if (term == null) {
                term = new JsonObject();
                term.addProperty("searchTerm", name);
                term.addProperty("count", 0);
                s.table("resSearches").add(term);
            }
            if (req.getInt("page", 1) == 1) {
                term.addProperty("count", term.get("count").getAsInt() + 1);
            }
            int sortType = req.getInt("sortType", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : sortType == 1 ? sorted(s, "createTime") : sortType == 2 ? sorted(s, "browseCount") : rows(s, "resources")) {
                if (str(r, "resourceName").contains(name) || str(r, "keyWord").contains(name)) {
                    list.add(r);
                }
            }
            return page(s, userId, list, req.getInt("page", 1));
        });
        s.route("api/openApi/resource/resourceShow", req -> {
            String userId = userId(s, req);
            JsonObject r = resource(s, req);
            r.addProperty("browseCount", r.get("browseCount").getAsInt() + 1);
            return view(s, userId, r);
        });
        s.route("api/openApi/resource/resourceTranscoding", req -> {
            s.user(req);
            JsonObject r = s.find("resources", "id", req.get("resourceId"));
            String pdf = r != null ? str(r, "pdflink") : nz(req.get("pdfLink"));
            String link = r != null ? str(r, "link") : nz(req.get("link"));
            if (pdf.isEmpty() && link.isEmpty()) {
                throw new StubServer.Fail("1", "资源暂不支持预览");
            }
            return pdf.isEmpty() ? link : pdf;
        });
        s.route("api/openApi/resource/resourceDiscuss", req -> {
            s.user(req);
            String resourceId = str(resource(s, req), "id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : rows(s, "resComments")) {
                if (str(c, "resourceId").equals(resourceId)) {
                    list.add(0, c);
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("total", list.size());
            result.add("rows", array(StubServer.page(list, req.getInt("page", 1), PAGE_SIZE)));
            return result;
        });
        s.route("api/openApi/resource/resourceAddDiscuss", req -> {
            JsonObject user = s.user(req);
            JsonObject r = resource(s, req);
            String content = nz(req.get("content")).trim();
            if (content.isEmpty()) {
                throw new StubServer.Fail("1", "评论内容不能为空");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("id", s.table("resComments").size() + 1);
            comment.addProperty("resourceId", str(r, "id"));
            comment.addProperty("userName", str(user, "name"));
            comment.addProperty("userPhoto", str(user, "photo"));
            comment.addProperty("score", nz(req.get("score")));
            comment.addProperty("content", content);
            comment.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            s.table("resComments").add(comment);
            return comment;
        });
        s.route("api/openApi/resource/resourceIsCollect", req -> {
            String userId = userId(s, req);
            JsonObject result = new JsonObject();
            result.addProperty("isCollect", collected(s, userId, str(resource(s, req), "id")) ? 1 : 0);
            return result;
        });
    }

    private static String userId(StubServer s, StubServer.Req req) throws StubServer.Fail {
        return s.user(req).get("userId").getAsString();
    }

    private static JsonObject resource(StubServer s, StubServer.Req req) throws StubServer.Fail {
        JsonObject r = s.find("resources", "id", req.get("resourceId"));
        if (r == null) {
            throw new StubServer.Fail("1", "资源不存在");
        }
        return r;
    }

    private static boolean collected(StubServer s, String userId, String resourceId) {
        for (JsonObject c : rows(s, "collections")) {
            if (str(c, "userId").equals(userId) && str(c, "resourceId").equals(resourceId)) {
                return true;
            }
        }
        return false;
    }

    /** A resource as the app reads it, with this user's favourite state and the favourite count. */
    private static JsonObject view(StubServer s, String userId, JsonObject r) {
        JsonObject v = r.deepCopy();
        int count = 0;
        for (JsonObject c : rows(s, "collections")) {
            count += str(c, "resourceId").equals(str(r, "id")) ? 1 : 0;
        }
        v.addProperty("collectCount", count);
        v.addProperty("isCollect", collected(s, userId, str(r, "id")) ? 1 : 0);
        return v;
    }

    private static JsonArray views(StubServer s, String userId, List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject r : list) {
            a.add(view(s, userId, r));
        }
        return a;
    }

    private static JsonObject page(StubServer s, String userId, List<JsonObject> list, int page) {
        JsonObject result = new JsonObject();
        result.addProperty("total", list.size());
        result.add("rows", views(s, userId, StubServer.page(list, page, PAGE_SIZE)));
        return result;
    }

    /** Topics of a course (all topics when courseId is empty), with their resource counts. */
    private static JsonArray topics(StubServer s, String courseId) {
        JsonArray list = new JsonArray();
        for (JsonObject t : rows(s, "resSubjects")) {
            if (match(t, "courseId", courseId)) {
                JsonObject topic = t.deepCopy();
                int count = 0;
                for (JsonObject r : rows(s, "resources")) {
                    count += str(r, "subjectId").equals(str(t, "subjectId")) ? 1 : 0;
                }
                topic.addProperty("resourceCount", count);
                list.add(topic);
            }
        }
        return list;
    }

    private static JsonObject app(JsonObject app) {
        JsonObject view = app.deepCopy();
        view.remove("roles");
        view.remove("group");
        view.remove("quick");
        return view;
    }

    /** Resources, most viewed or newest first. */
    private static List<JsonObject> sorted(StubServer s, String key) {
        List<JsonObject> list = rows(s, "resources");
        list.sort("browseCount".equals(key) ? Comparator.comparingInt((JsonObject r) -> -r.get(key).getAsInt())
                : Comparator.comparing((JsonObject r) -> str(r, key)).reversed());
        return list;
    }

    private static List<JsonObject> rows(StubServer s, String table) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.table(table)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) {
            a.add(o.deepCopy());
        }
        return a;
    }

    private static boolean has(JsonArray values, String value) {
        for (JsonElement e : values) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** An empty filter matches everything. */
    private static boolean match(JsonObject o, String key, String filter) {
        return filter == null || filter.isEmpty() || str(o, key).equals(filter);
    }

    private static String nz(String v) {
        return v == null ? "" : v;
    }
}

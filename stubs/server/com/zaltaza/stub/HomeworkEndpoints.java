// Part of the backend stand-in (see StubServer): homework — drafts, release, the teacher's check, the parent's jobs and attachment files.
package com.zaltaza.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Tables: hwTasks (one per class: drafts releaseStatus 1, released 2, int ids), hwStuTasks (a
 * student's copy of a released task: readStatus, submitStatus, checkStatus, hintStatus, stuJobs =
 * jobId → the student's attachments), hwNotices (homework notices: sendType 1 to a parent with
 * stuId, 2 to the teacher; status 0 unread), hwFiles (uploaded attachments). The app numbers
 * courses and classes: courseId / classId n is entry n of "courses" / "classes".
 */
final class HomeworkEndpoints {

    private HomeworkEndpoints() {
    }

    static void register(StubServer s) {
        s.route("api/openApi/zy/task/getCourseList", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject course : teacherCourses(s, s.user(req))) {
                JsonObject c = new JsonObject();
                c.addProperty("courseId", num(s, "courses", "courseId", course.get("courseId").getAsString()));
                c.add("courseCode", course.get("courseCode"));
                c.add("courseName", course.get("courseName"));
                out.add(c);
            }
            return out;
        });
        s.route("api/openApi/zy/task/getClassList", req -> {
            int courseId = req.getInt("courseId", 0);
            JsonArray out = new JsonArray();
            for (JsonObject cls : teacherClasses(s, s.user(req), courseId)) {
                JsonObject c = classInfo(s, cls);
                c.addProperty("courseId", courseId);
                JsonArray users = new JsonArray();
                for (JsonObject stu : students(s, cls.get("classId").getAsString())) {
                    JsonObject u = new JsonObject();
                    u.add("userId", stu.get("userId"));
                    u.add("userName", stu.get("name"));
                    users.add(u);
                }
                c.add("users", users);
                out.add(c);
            }
            return out;
        });
        s.route("api/openApi/zy/task/teacherGetAllClassList", req -> {
            JsonArray out = new JsonArray();
            JsonObject all = new JsonObject();
            all.addProperty("classId", 0);
            all.addProperty("gradeName", "全部");
            all.addProperty("className", "班级");
            out.add(all);
            for (JsonObject cls : teacherClasses(s, s.user(req), 0)) {
                JsonObject c = classInfo(s, cls);
                c.remove("gradeId");
                c.addProperty("classStudentNum", students(s, cls.get("classId").getAsString()).size());
                out.add(c);
            }
            return out;
        });
        s.route("api/openApi/zy/task/saveTask", req -> {
            String userId = s.user(req).get("userId").getAsString();
            JsonArray classes = array(req.get("classList"));
            JsonArray jobs = jobs(req.get("jobList"));
            if (classes.size() == 0) {
                throw new StubServer.Fail("1", "请选择班级");
            }
            boolean release = "2".equals(req.get("releaseStatus"));
            List<JsonObject> tasks = new ArrayList<>();
            boolean anyStudent = false;
            for (JsonElement e : classes) {
                JsonObject cls = entry(s, "classes", e.getAsJsonObject().get("classId").getAsInt());
                if (cls == null) {
                    throw new StubServer.Fail("1", "班级不存在");
                }
                anyStudent |= !students(s, cls.get("classId").getAsString()).isEmpty();
                JsonObject task = classInfo(s, cls);
                task.remove("gradeId");
                task.remove("gradeLevel");
                task.addProperty("userId", userId);
                task.addProperty("courseId", req.getInt("courseId", 0));
                task.addProperty("courseCode", req.get("courseCode"));
                task.addProperty("courseName", req.get("courseName"));
                task.addProperty("recoveryTime", req.get("recoveryTime"));
                task.addProperty("releaseStatus", 1);
                task.add("jobList", jobs.deepCopy());
                tasks.add(task);
            }
            if (release && !anyStudent) {
                throw new StubServer.Fail("1", "所选班级暂无学生,发布失败");
            }
            for (JsonObject task : tasks) {
                task.addProperty("id", nextId(s));
                s.table("hwTasks").add(task);
                if (release) {
                    release(s, task);
                }
            }
            return null;
        });
        s.route("api/openApi/zy/task/updateTask", req -> {
            JsonObject task = ownTask(s, req, req.get("taskId"));
            if (task.get("releaseStatus").getAsInt() == 2) {
                throw new StubServer.Fail("1", "作业已发布");
            }
            JsonArray jobs = jobs(req.get("jobList"));
            boolean release = req.getInt("releaseStatus", 1) == 2;
            if (release && students(s, entry(s, "classes", task.get("classId").getAsInt()).get("classId").getAsString()).isEmpty()) {
                throw new StubServer.Fail("1", "该班级暂无学生,发布失败");
            }
            task.add("jobList", jobs);
            task.addProperty("recoveryTime", req.get("recoveryTime"));
            if (release) {
                release(s, task);
            }
            return null;
        });
        s.route("api/openApi/zy/task/getUnReleaseTaskList", req -> {
            String userId = s.user(req).get("userId").getAsString();
            List<JsonObject> drafts = new ArrayList<>();
            for (JsonElement e : s.table("hwTasks")) {
                JsonObject t = e.getAsJsonObject();
                if (userId.equals(t.get("userId").getAsString()) && t.get("releaseStatus").getAsInt() == 1) {
                    drafts.add(0, t);
                }
            }
            return rows(StubServer.page(drafts, req.getInt("page", 1), req.getInt("pageSize", 5)), drafts.size());
        });
        s.route("api/openApi/zy/task/getReleaseTaskList", req -> {
            String userId = s.user(req).get("userId").getAsString();
            int classId = req.getInt("classId", 0);
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            JsonArray all = s.table("hwTasks");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject t = all.get(i).getAsJsonObject();
                if (!userId.equals(t.get("userId").getAsString()) || t.get("releaseStatus").getAsInt() != 2
                        || (classId != 0 && t.get("classId").getAsInt() != classId)) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("id", t.get("id").getAsString());
                for (String key : new String[]{"courseName", "gradeName", "className", "recoveryTime"}) {
                    row.add(key, t.get(key));
                }
                int submitted = 0;
                List<JsonObject> stuTasks = stuTasks(s, t.get("id").getAsInt());
                for (JsonObject st : stuTasks) {
                    submitted += st.get("submitStatus").getAsInt() == 2 ? 1 : 0;
                }
                row.addProperty("submitNum", submitted);
                row.addProperty("stuNum", stuTasks.size());
                groups.computeIfAbsent(t.get("releaseTime").getAsString().substring(0, 16), k -> new JsonArray()).add(row);
            }
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
                JsonObject group = new JsonObject();
                group.addProperty("groupReleaseTime", g.getKey());
                group.add("taskList", g.getValue());
                list.add(group);
            }
            return rows(StubServer.page(list, req.getInt("page", 1), req.getInt("pageSize", 3)), list.size());
        });
        s.route("api/openApi/zy/task/teacherCheckTaskDetail", req -> {
            JsonObject user = s.user(req);
            JsonObject task = ownTask(s, req, req.get("taskId"));
            readNotices(s, user, task.get("id").getAsInt(), null);
            JsonObject info = new JsonObject();
            JsonObject t = new JsonObject();
            for (String key : new String[]{"courseName", "gradeName", "className", "recoveryTime", "jobList"}) {
                t.add(key, task.get(key));
            }
            info.add("task", t);
            JsonArray read = new JsonArray();
            JsonArray notRead = new JsonArray();
            for (JsonObject st : stuTasks(s, task.get("id").getAsInt())) {
                JsonObject stu = s.find("users", "userId", st.get("stuId").getAsString());
                JsonObject parent = parentOf(s, st.get("stuId").getAsString());
                JsonObject row = new JsonObject();
                row.add("stuId", st.get("stuId"));
                row.add("stuTaskId", st.get("stuTaskId"));
                row.add("stuName", stu.get("name"));
                row.add("stuPhoto", stu.get("photo"));
                row.addProperty("parentName", parent == null ? "" : parent.get("name").getAsString());
                row.addProperty("submitStatusName", statusName(st));
                (st.get("readStatus").getAsInt() == 1 ? read : notRead).add(row);
            }
            info.add("readList", read);
            info.add("notReadList", notRead);
            return info;
        });
        s.route("api/openApi/zy/task/teacherCheckStuTask", req -> {
            JsonObject st = stuTask(s, req.get("taskId"));
            ownTask(s, req, st.get("taskId").getAsString());
            if (st.get("submitStatus").getAsInt() != 2) {
                throw new StubServer.Fail("1", "该学生尚未提交作业");
            }
            st.addProperty("checkStatus", "1".equals(req.get("isFinshTask")) ? 1 : 0);
            st.addProperty("checkCategory", req.get("taskCategory"));
            JsonObject out = new JsonObject();
            out.add("stuTaskId", st.get("stuTaskId"));
            out.add("stuId", st.get("stuId"));
            out.addProperty("taskId", st.get("taskId").getAsString());
            out.addProperty("submitStatusName", statusName(st));
            return out;
        });
        s.route("api/openApi/zy/task/getStudentTaskDetail", req -> {
            s.user(req);
            JsonObject st = stuTask(s, req.get("stuTaskId"));
            JsonObject out = new JsonObject();
            out.add("stuName", s.find("users", "userId", st.get("stuId").getAsString()).get("name"));
            out.addProperty("submitStatusName", statusName(st));
            out.add("jobList", jobsFor(s, task(s, st), st));
            return out;
        });
        s.route("api/openApi/zy/notice/getTaskNoticeDetail", req -> {
            JsonObject user = s.user(req);
            JsonObject st = childTask(s, user, req.get("taskId"), req.get("stuId"));
            JsonObject task = task(s, st);
            st.addProperty("readStatus", 1);
            readNotices(s, user, task.get("id").getAsInt(), st.get("stuId").getAsString());
            JsonObject bean = new JsonObject();
            bean.add("stuTaskId", st.get("stuTaskId"));
            for (String key : new String[]{"gradeName", "className", "courseName", "recoveryTime"}) {
                bean.add(key, task.get(key));
            }
            bean.addProperty("closeStatus", closed(task) ? 2 : 1);
            bean.add("submitStatus", st.get("submitStatus"));
            bean.add("hintStatus", st.get("hintStatus"));
            bean.add("jobList", jobsFor(s, task, st));
            JsonObject out = new JsonObject();
            out.add("studentTask", bean);
            return out;
        });
        s.route("api/openApi/zy/job/getJobDetail", req -> {
            JsonObject st = childTask(s, s.user(req), req.get("taskId"), req.get("stuId"));
            for (JsonElement job : jobsFor(s, task(s, st), st)) {
                if (job.getAsJsonObject().get("id").getAsString().equals(req.get("jobId"))) {
                    return job;
                }
            }
            throw new StubServer.Fail("1", "作业不存在");
        });
        s.route("api/openApi/zy/job/submitJobAccess", req -> {
            s.user(req);
            JsonObject st = stuTask(s, req.get("stuTaskId"));
            if (closed(task(s, st))) {
                throw new StubServer.Fail("1", "作业已截止");
            }
            if (st.get("submitStatus").getAsInt() == 2) {
                throw new StubServer.Fail("1", "作业已提交");
            }
            JsonArray list = array(req.get("stuAccessoryList"));
            if (list.size() == 0) {
                throw new StubServer.Fail("1", "请添加作业后再提交");
            }
            st.getAsJsonObject("stuJobs").add(req.get("jobId"), list);
            return "提交成功";
        });
        s.route("api/openApi/zy/stuTask/submitStuTask", req -> {
            s.user(req);
            JsonObject st = stuTask(s, req.get("stuTaskId"));
            if (closed(task(s, st))) {
                throw new StubServer.Fail("1", "作业已截止");
            }
            if (st.getAsJsonObject("stuJobs").size() == 0) {
                throw new StubServer.Fail("1", "请先完成作业再提交");
            }
            st.addProperty("submitStatus", 2);
            st.addProperty("submitTime", now());
            return "提交成功";
        });
        s.route("api/openApi/zy/stuTask/hideStuTaskHintStatus", req -> {
            s.user(req);
            stuTask(s, req.get("stuTaskId")).addProperty("hintStatus", 2);
            return "";
        });
        s.route("api/openApi/zy/accessory/uploadAccessory", req -> {
            s.user(req);
            if (req.files.isEmpty()) {
                throw new StubServer.Fail("1", "请选择文件");
            }
            Map.Entry<String, byte[]> part = req.files.entrySet().iterator().next();
            byte[] bytes = part.getValue();
            String uuid = UUID.randomUUID().toString().replace("-", "");
            String data = Base64.getEncoder().encodeToString(bytes);
            JsonObject file = new JsonObject();
            file.addProperty("uuid", uuid);
            file.addProperty("name", req.get(part.getKey() + ".filename"));
            file.addProperty("size", bytes.length);
            s.table("hwFiles").add(file);
            s.route("files/hw/" + uuid, r -> data);
            return uuid;
        });
        s.route("api/openApi/zy/download/uuidToLink", req -> {
            String link = link(s, req.get("uuid"));
            if (!"media".equals(req.get("type"))) {
                return link;
            }
            JsonObject out = new JsonObject();
            out.addProperty("mediaSourceUrl", link);
            out.addProperty("mediaCoverPage", "");
            return out;
        });
        s.route("api/openApi/zy/accessory/vedioTransfer", req -> {
            s.user(req);
            JsonObject out = new JsonObject();
            out.addProperty("transferStatus", 2);
            out.addProperty("coverImg", "");
            out.addProperty("accessoryUrl", link(s, req.get("uuid")));
            return out;
        });
    }

    /** Makes a task visible to its class: a copy per student, a notice to each parent and to the teacher. */
    private static void release(StubServer s, JsonObject task) {
        task.addProperty("releaseStatus", 2);
        task.addProperty("releaseTime", now());
        int n = 1;
        for (JsonElement job : task.getAsJsonArray("jobList")) {
            job.getAsJsonObject().addProperty("id", task.get("id").getAsInt() + "-" + n++);
        }
        String title = task.get("gradeName").getAsString() + task.get("className").getAsString() + "(" + task.get("courseName").getAsString() + ")作业通知";
        notice(s, task.get("userId").getAsString(), task, null, 2, title);
        for (JsonObject stu : students(s, entry(s, "classes", task.get("classId").getAsInt()).get("classId").getAsString())) {
            JsonObject st = new JsonObject();
            st.addProperty("stuTaskId", "st" + (s.table("hwStuTasks").size() + 1));
            st.add("taskId", task.get("id"));
            st.add("stuId", stu.get("userId"));
            st.addProperty("readStatus", 0);
            st.addProperty("submitStatus", 1);
            st.addProperty("checkStatus", 0);
            st.addProperty("hintStatus", 1);
            st.add("stuJobs", new JsonObject());
            s.table("hwStuTasks").add(st);
            JsonObject parent = parentOf(s, stu.get("userId").getAsString());
            if (parent != null) {
                notice(s, parent.get("userId").getAsString(), task, stu.get("userId").getAsString(), 1, title);
            }
        }
    }

    private static void notice(StubServer s, String userId, JsonObject task, String stuId, int sendType, String title) {
        JsonObject n = new JsonObject();
        n.addProperty("id", "n" + (s.table("hwNotices").size() + 1));
        n.addProperty("userId", userId);
        n.addProperty("taskId", task.get("id").getAsString());
        n.addProperty("stuId", stuId);
        n.addProperty("sendType", sendType);
        n.addProperty("status", 0);
        n.addProperty("title", title);
        n.addProperty("createTime", task.get("releaseTime").getAsString());
        s.table("hwNotices").add(n);
    }

    private static void readNotices(StubServer s, JsonObject user, int taskId, String stuId) {
        for (JsonElement e : s.table("hwNotices")) {
            JsonObject n = e.getAsJsonObject();
            if (n.get("userId").getAsString().equals(user.get("userId").getAsString()) && n.get("taskId").getAsInt() == taskId
                    && (stuId == null || !n.get("stuId").isJsonNull() && stuId.equals(n.get("stuId").getAsString()))) {
                n.addProperty("status", 1);
            }
        }
    }

    /** The jobs of a task as a student has them: teacher's attachments plus the student's own. */
    private static JsonArray jobsFor(StubServer s, JsonObject task, JsonObject st) {
        JsonArray out = new JsonArray();
        for (JsonElement e : task.getAsJsonArray("jobList")) {
            JsonObject job = e.getAsJsonObject().deepCopy();
            JsonElement own = st.getAsJsonObject("stuJobs").get(job.get("id").getAsString());
            job.add("stuAccessoryList", own == null ? new JsonArray() : own);
            out.add(job);
        }
        return out;
    }

    private static JsonArray jobs(String json) throws StubServer.Fail {
        JsonArray jobs = array(json);
        if (jobs.size() == 0) {
            throw new StubServer.Fail("1", "请添加作业内容");
        }
        for (JsonElement job : jobs) {
            JsonElement content = job.getAsJsonObject().get("content");
            if (content == null || content.isJsonNull() || content.getAsString().trim().isEmpty()) {
                throw new StubServer.Fail("1", "作业内容不能为空");
            }
        }
        return jobs;
    }

    private static JsonArray array(String json) throws StubServer.Fail {
        try {
            JsonElement e = json == null ? null : JsonParser.parseString(json);
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException ex) {
            throw new StubServer.Fail("1", "参数错误");
        }
    }

    private static JsonObject rows(List<JsonObject> page, int total) {
        JsonObject out = new JsonObject();
        JsonArray rows = new JsonArray();
        page.forEach(rows::add);
        out.add("rows", rows);
        out.addProperty("total", total);
        return out;
    }

    private static JsonObject ownTask(StubServer s, StubServer.Req req, String taskId) throws StubServer.Fail {
        JsonObject task = s.find("hwTasks", "id", taskId == null ? "" : taskId);
        if (task == null || !task.get("userId").getAsString().equals(s.user(req).get("userId").getAsString())) {
            throw new StubServer.Fail("1", "作业不存在");
        }
        return task;
    }

    private static JsonObject task(StubServer s, JsonObject st) {
        return s.find("hwTasks", "id", st.get("taskId").getAsString());
    }

    private static JsonObject stuTask(StubServer s, String stuTaskId) throws StubServer.Fail {
        JsonObject st = s.find("hwStuTasks", "stuTaskId", stuTaskId == null ? "" : stuTaskId);
        if (st == null) {
            throw new StubServer.Fail("1", "作业不存在");
        }
        return st;
    }

    /** The child's copy of a task, for the child's parent (or the child). */
    private static JsonObject childTask(StubServer s, JsonObject user, String taskId, String stuId) throws StubServer.Fail {
        for (JsonElement e : s.table("hwStuTasks")) {
            JsonObject st = e.getAsJsonObject();
            String id = st.get("stuId").getAsString();
            JsonObject parent = parentOf(s, id);
            if (st.get("taskId").getAsString().equals(taskId) && id.equals(stuId) && (id.equals(user.get("userId").getAsString())
                    || parent != null && parent.get("userId").equals(user.get("userId")))) {
                return st;
            }
        }
        throw new StubServer.Fail("1", "作业不存在");
    }

    private static List<JsonObject> stuTasks(StubServer s, int taskId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("hwStuTasks")) {
            if (e.getAsJsonObject().get("taskId").getAsInt() == taskId) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static String statusName(JsonObject st) {
        return st.get("checkStatus").getAsInt() == 1 ? "已检查" : st.get("submitStatus").getAsInt() == 2 ? "已提交" : "未提交";
    }

    private static boolean closed(JsonObject task) {
        JsonElement time = task.get("recoveryTime");
        return time != null && !time.isJsonNull() && time.getAsString().compareTo(now()) < 0;
    }

    /** The download link of an uploaded file (uuid or link); the uuid of no uploaded file has none. */
    private static String link(StubServer s, String uuid) throws StubServer.Fail {
        String id = uuid == null ? "" : uuid.trim().substring(uuid.trim().lastIndexOf('/') + 1);
        if (s.find("hwFiles", "uuid", id) == null) {
            throw new StubServer.Fail("1", "文件不存在");
        }
        return s.url() + "files/hw/" + id;
    }

    /** Courses the teacher teaches, from the teacher's courseList. */
    private static List<JsonObject> teacherCourses(StubServer s, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : user.getAsJsonArray("courseList")) {
            JsonObject course = s.find("courses", "courseId", e.getAsJsonObject().getAsJsonObject("courseMap").get("id").getAsString());
            if (course != null && !out.contains(course)) {
                out.add(course);
            }
        }
        return out;
    }

    /** Classes the teacher teaches the numbered course in (0 = any course). */
    private static List<JsonObject> teacherClasses(StubServer s, JsonObject user, int courseId) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject course = entry(s, "courses", courseId);
        for (JsonElement e : user.getAsJsonArray("courseList")) {
            JsonObject entry = e.getAsJsonObject();
            JsonObject cls = s.find("classes", "classId", entry.getAsJsonObject("classMap").get("id").getAsString());
            if (cls != null && !out.contains(cls) && (courseId == 0
                    || course != null && course.get("courseId").equals(entry.getAsJsonObject("courseMap").get("id")))) {
                out.add(cls);
            }
        }
        return out;
    }

    private static JsonObject classInfo(StubServer s, JsonObject cls) {
        JsonObject grade = s.find("grades", "gradeId", cls.get("gradeId").getAsString());
        String gradeName = grade.get("name").getAsString();
        String name = cls.get("name").getAsString();
        JsonObject c = new JsonObject();
        c.addProperty("classId", num(s, "classes", "classId", cls.get("classId").getAsString()));
        c.addProperty("className", name.startsWith(gradeName) ? name.substring(gradeName.length()) : name);
        c.add("gradeId", grade.get("gradeId"));
        c.add("gradeLevel", grade.get("gradeLevel"));
        c.addProperty("gradeName", gradeName);
        return c;
    }

    private static List<JsonObject> students(StubServer s, String classId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("users")) {
            JsonObject u = e.getAsJsonObject();
            if ("3".equals(u.get("roleId").getAsString()) && u.has("classId") && classId.equals(u.get("classId").getAsString())) {
                out.add(u);
            }
        }
        return out;
    }

    private static JsonObject parentOf(StubServer s, String stuId) {
        for (JsonElement e : s.table("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.has("children") && u.getAsJsonArray("children").toString().contains("\"" + stuId + "\"")) {
                return u;
            }
        }
        return null;
    }

    private static int num(StubServer s, String table, String key, String id) {
        JsonArray rows = s.table(table);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getAsJsonObject().get(key).getAsString().equals(id)) {
                return i + 1;
            }
        }
        return 0;
    }

    private static JsonObject entry(StubServer s, String table, int n) {
        JsonArray rows = s.table(table);
        return n >= 1 && n <= rows.size() ? rows.get(n - 1).getAsJsonObject() : null;
    }

    private static int nextId(StubServer s) {
        int max = 0;
        for (JsonElement e : s.table("hwTasks")) {
            max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}

/*
 * Stand-in for the app's backend, which can't be had here: the API behind Constants.API_SERVER_URI1/2/3
 * (the v1/api/app/* paths of service/ApiService.kt and api/jobStudyHist.php), the terms PDFs under
 * pdf/. Written from the app's callers: it takes the fields
 * they send (JSON bodies or multipart forms) and answers the fields they read, from its in-memory state
 * seeded by stubs/server/seed.json (or the file named by the system property stub.seed). Built on the
 * JDK's com.sun.net.httpserver with org.json. Tests and the start run it in-process on a free port of 127.0.0.1; main() runs it alone.
 */
package com.norlaza.mydataapp.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiStubServer {
    /** Name of the session cookie that login sets. */
    public static final String COOKIE = "SESSION";
    static final String APP = "/v1/api/app/";
    /** Paths that read or change the logged-in member's own data: they need that member's session cookie. */
    static final List<String> OWN = Arrays.asList("myinfo", "changeMyinfo", "commuting/check", "commuting",
            "ansimlsInfoInq", "carimage", "driver_gps", "workhistory", "cardata");
    static final String[] INFO = {"id", "name", "address", "email", "phone", "birth", "gender", "app", "broker",
            "licence", "licence_num", "regist_date", "self_profile"};
    static final Pattern NAME = Pattern.compile("(?i)[;\\s]name=\"([^\"]*)\""), FILE = Pattern.compile("(?i)filename=\"");

    /** A request: its fields (the JSON body, or the text parts of a multipart form), its files, its session. */
    static class Req {
        JSONObject fields = new JSONObject();
        Map<String, byte[]> files = new LinkedHashMap<>();
        String session;
        String str(String k) { return fields.isNull(k) ? "" : fields.optString(k); }
    }

    /** An answer: HTTP status, content type, body and an optional Set-Cookie. */
    static class Ans {
        int status; String type; byte[] body; String cookie;
        Ans(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
    }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "api-stub"); t.setDaemon(true); return t; });
    private final JSONObject seed, agrVersion;
    private final JSONArray notices, trips = new JSONArray(), agreements = new JSONArray();
    private final Map<String, JSONObject> members = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private ApiStubServer(int port) throws IOException, JSONException {
        String text = new String(Files.readAllBytes(Paths.get(System.getProperty("stub.seed", "stubs/server/seed.json"))), StandardCharsets.UTF_8);
        seed = new JSONObject(text);
        JSONObject state = new JSONObject(text);
        JSONArray ms = state.getJSONArray("members");
        for (int i = 0; i < ms.length(); i++) members.put(ms.getJSONObject(i).getString("id"), ms.getJSONObject(i));
        notices = state.getJSONArray("notices");
        agrVersion = state.getJSONObject("agrVersion");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** Starts the server on 127.0.0.1 (port 0 = a free port). */
    public static ApiStubServer start(int port) throws IOException, JSONException {
        ApiStubServer s = new ApiStubServer(port);
        s.http.start();
        return s;
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    /** The seed file as loaded (not changed by requests). */
    public JSONObject seed() { return seed; }

    /** The stored member (live object: password, pictures as Base64, attendance), or null. */
    public synchronized JSONObject member(String id) { return members.get(id); }

    /** Trips: trip_id, id, start_datetime, start_loc, pictures {part: Base64}, trajectory [batch arrays], end_datetime, end_loc, income. */
    public synchronized JSONArray trips() { return trips; }

    /** Agreements received: id, agreeType, agreeVersion, agreeKeyword, agree_datetime. */
    public synchronized JSONArray agreements() { return agreements; }

    public static void main(String[] args) throws Exception {
        ApiStubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        Ans a;
        try {
            Req r = parse(ex);
            a = route(ex.getRequestURI().getPath(), r);
        } catch (Exception e) {
            e.printStackTrace();
            a = error(500, "서버 오류가 발생했습니다.");
        }
        ex.getResponseHeaders().set("Content-Type", a.type);
        if (a.cookie != null) ex.getResponseHeaders().add("Set-Cookie", a.cookie);
        ex.sendResponseHeaders(a.status, a.body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(a.body); }
    }

    private synchronized Ans route(String path, Req r) throws JSONException {
        if (path.matches("/pdf/mydataTerm[0-3]\\.pdf")) return new Ans(200, "application/pdf", pdf(path.substring(5)));
        if (path.equals("/api/jobStudyHist.php")) return jobStudyHist(r);
        if (!path.startsWith(APP)) return error(404, "요청한 주소를 찾을 수 없습니다.");
        String name = path.substring(APP.length());
        JSONObject me = null;
        if (OWN.contains(name)) {
            String id = sessions.get(r.session);
            if (id == null || (r.fields.has("id") && !id.equals(r.str("id")))) return error(403, "접근 권한이 만료되었습니다. 다시 로그인해 주세요.");
            me = members.get(id);
        }
        switch (name) {
            case "agrVersion": {
                JSONObject d = new JSONObject();
                for (Iterator<String> it = agrVersion.keys(); it.hasNext(); ) {
                    String k = it.next();
                    d.put("agrver" + Character.toUpperCase(k.charAt(0)) + k.substring(1), agrVersion.get(k));
                }
                return ok("약관 버전 조회 성공", d);
            }
            case "login": {
                JSONObject m = members.get(r.str("id"));
                if (m == null || !m.getString("password").equals(r.str("password"))) return no(401, "아이디 또는 비밀번호가 일치하지 않습니다.");
                String token = new BigInteger(130, random).toString(32);
                sessions.put(token, m.getString("id"));
                Ans a = ok("로그인 성공", m.getString("id"));
                a.cookie = COOKIE + "=" + token + "; Path=/";
                return a;
            }
            case "checkId": {
                if (r.str("id").isEmpty()) return no(400, "아이디를 입력해 주세요.");
                return members.containsKey(r.str("id")) ? no(409, "이미 사용 중인 아이디입니다.") : ok("사용 가능한 아이디입니다.", r.str("id"));
            }
            case "signup": {
                for (String k : new String[]{"id", "password", "name", "birth", "gender", "phone"})
                    if (r.str(k).isEmpty()) return no(400, "필수 입력 항목이 누락되었습니다. (" + k + ")");
                if (members.containsKey(r.str("id"))) return no(409, "이미 사용 중인 아이디입니다.");
                if (!r.files.containsKey("profile") || !r.files.containsKey("self_profile")) return no(400, "프로필 사진과 본인 사진을 첨부해 주세요.");
                JSONObject m = new JSONObject();
                for (String k : new String[]{"id", "password", "name", "address", "email", "phone", "birth", "gender", "app", "broker", "licence", "licence_num"})
                    m.put(k, r.str(k));
                m.put("profile", b64(r.files.get("profile"))).put("self_profile", b64(r.files.get("self_profile")));
                m.put("regist_date", now()).put("attendance_status", 0).put("attendance_datetime", JSONObject.NULL);
                members.put(r.str("id"), m);
                return ok("회원가입이 완료되었습니다.", r.str("id"));
            }
            case "licence": {
                if (!r.str("licence").matches("\\d{2}(-?)\\d{2}\\1\\d{6}\\1\\d{2}")) return no(400, "운전면허번호 형식이 올바르지 않습니다.");
                if (r.str("licence_num").trim().isEmpty()) return no(400, "암호일련번호를 입력해 주세요.");
                return ok("운전면허 진위 확인이 완료되었습니다.", null);
            }
            case "searchId": {
                JSONObject m = find(r, false);
                return m == null ? no(404, "일치하는 회원 정보가 없습니다.") : ok("아이디 찾기 성공", m.getString("id"));
            }
            case "changePassword": {
                JSONObject m = find(r, true);
                if (m == null) return no(404, "일치하는 회원 정보가 없습니다.");
                if (r.str("password").isEmpty()) return no(400, "새 비밀번호를 입력해 주세요.");
                m.put("password", r.str("password"));
                return ok("비밀번호가 변경되었습니다.", null);
            }
            case "myinfo": {
                JSONObject d = new JSONObject();
                for (String k : INFO) d.put(k, me.opt(k));
                return ok("회원 정보 조회 성공", d);
            }
            case "changeMyinfo": {
                boolean pw = r.fields.has("password_old") || r.fields.has("password_new");
                if (pw && !me.getString("password").equals(r.str("password_old"))) return no(401, "기존 비밀번호가 일치하지 않습니다.");
                if (pw && r.str("password_new").isEmpty()) return no(400, "새 비밀번호를 입력해 주세요.");
                for (String k : new String[]{"address", "email", "phone"}) if (r.fields.has(k)) me.put(k, r.str(k));
                if (pw) me.put("password", r.str("password_new"));
                return ok("회원 정보가 변경되었습니다.", null);
            }
            case "commuting/check":
                return ok("출퇴근 정보 조회 성공", attendance(me));
            case "commuting": {
                String c = r.str("commuting"), dt = r.str("datetime");
                if (!c.equals("0") && !c.equals("1")) return no(400, "출퇴근 구분 값이 올바르지 않습니다.");
                if (!dt.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")) return no(400, "출퇴근 일시가 올바르지 않습니다.");
                me.put("attendance_status", Integer.parseInt(c)).put("attendance_datetime", dt);
                return ok(c.equals("1") ? "출근 처리되었습니다." : "퇴근 처리되었습니다.", attendance(me));
            }
            case "ansimlsInfoInq": {
                JSONObject ins = me.optJSONObject("insurance"), d = new JSONObject();
                if (ins == null) return no(404, "등록된 보험 정보가 없습니다.");
                for (String k : new String[]{"insurance_company", "bi_coverage", "pi_coverage"})
                    d.put(k, ins.opt(k));
                return ok("보험 정보 조회 성공", new JSONObject().put("insurance_info", d));
            }
            case "topViewNoti": {
                JSONObject n = null;
                for (int i = 0; i < notices.length(); i++)
                    if (n == null || notices.getJSONObject(i).getString("reg_date").compareTo(n.getString("reg_date")) > 0) n = notices.getJSONObject(i);
                if (n == null) return no(404, "등록된 공지사항이 없습니다.");
                return ok("상단 공지 조회 성공", new JSONObject().put("topview_noti_list",
                        new JSONObject().put("noti_idx", n.getString("noti_idx")).put("noti_title", n.getString("title"))));
            }
            case "listNoti": {
                JSONObject[] sorted = new JSONObject[notices.length()];
                for (int i = 0; i < sorted.length; i++) sorted[i] = notices.getJSONObject(i);
                Arrays.sort(sorted, (x, y) -> y.optString("reg_date").compareTo(x.optString("reg_date")));
                JSONArray list = new JSONArray();
                for (JSONObject n : sorted) list.put(new JSONObject().put("noti_idx", n.getString("noti_idx"))
                        .put("noti_title", n.getString("title")).put("noti_edit_date", n.getString("edit_date").substring(0, 10)));
                return ok("공지사항 목록 조회 성공", new JSONObject().put("noti_list", list));
            }
            case "viewDetailNoti": {
                for (int i = 0; i < notices.length(); i++) {
                    JSONObject n = notices.getJSONObject(i);
                    if (n.getString("noti_idx").equals(r.str("noti_idx")))
                        return ok("공지사항 상세 조회 성공", new JSONObject().put("notice_title", n.getString("title"))
                                .put("notice_writer", n.getString("writer")).put("notice_reg_date", n.getString("reg_date").substring(0, 10))
                                .put("notice_content", n.getString("content")));
                }
                return no(404, "존재하지 않는 공지사항입니다.");
            }
            case "carimage": {
                if (r.str("start_datetime").isEmpty()) return no(400, "운행 시작 일시가 없습니다.");
                JSONObject pics = new JSONObject();
                for (Map.Entry<String, byte[]> e : r.files.entrySet()) pics.put(e.getKey(), b64(e.getValue()));
                String tripId = String.valueOf(trips.length() + 1);
                trips.put(new JSONObject().put("trip_id", tripId).put("id", me.getString("id"))
                        .put("start_datetime", r.str("start_datetime")).put("start_loc", r.str("start_loc")).put("pictures", pics)
                        .put("trajectory", new JSONArray()).put("end_datetime", JSONObject.NULL).put("end_loc", JSONObject.NULL).put("income", JSONObject.NULL));
                return ok("차량 사진이 등록되었습니다.", new JSONObject().put("trip_id", tripId));
            }
            case "driver_gps": {
                JSONObject trip = null;
                for (int i = 0; i < trips.length(); i++)
                    if (trips.getJSONObject(i).getString("trip_id").equals(r.str("trip_id"))) trip = trips.getJSONObject(i);
                if (trip == null || !trip.getString("id").equals(me.getString("id"))) return no(404, "운행 정보를 찾을 수 없습니다.");
                JSONArray batch;
                try { batch = new JSONArray(r.str("trajectory_data")); } catch (JSONException e) { return no(400, "주행 데이터 형식이 올바르지 않습니다."); }
                trip.getJSONArray("trajectory").put(batch);
                return ok("주행 데이터가 저장되었습니다.", new JSONObject().put("trip_id", trip.getString("trip_id")).put("batches", trip.getJSONArray("trajectory").length()));
            }
            case "workhistory": {
                JSONObject trip = null;
                for (int i = 0; i < trips.length(); i++) {
                    JSONObject t = trips.getJSONObject(i);
                    if (t.getString("id").equals(me.getString("id")) && t.isNull("end_datetime")) trip = t;
                }
                if (trip == null) return no(404, "진행 중인 운행이 없습니다.");
                if (!r.str("income").matches("\\d+")) return no(400, "운행 요금이 올바르지 않습니다.");
                if (r.str("end_datetime").isEmpty()) return no(400, "운행 종료 일시가 없습니다.");
                trip.put("end_datetime", r.str("end_datetime")).put("end_loc", r.str("end_loc")).put("income", Integer.parseInt(r.str("income")));
                return ok("운행이 종료되었습니다.", new JSONObject().put("trip_id", trip.getString("trip_id")));
            }
            case "cardata": {
                JSONObject car = me.optJSONObject("car");
                return car == null ? no(404, "등록된 차량 정보가 없습니다.") : ok("차량 정보 조회 성공", new JSONObject(car.toString()));
            }
            case "agree": {
                if (!members.containsKey(r.str("id"))) return no(404, "회원 정보를 찾을 수 없습니다.");
                if (r.str("agreeType").isEmpty() || r.str("agreeVersion").isEmpty()) return no(400, "약관 동의 정보가 올바르지 않습니다.");
                agreements.put(new JSONObject().put("id", r.str("id")).put("agreeType", r.str("agreeType")).put("agreeVersion", r.str("agreeVersion"))
                        .put("agreeKeyword", r.fields.opt("agreeKeyword")).put("agree_datetime", now()));
                return ok("약관 동의 내역이 저장되었습니다.", null);
            }
            default:
                return error(404, "요청한 주소를 찾을 수 없습니다.");
        }
    }

    /** Education history by name, birth and the gender class the caller sends ("1" for gender 1 or 3, else "2"). */
    private Ans jobStudyHist(Req r) throws JSONException {
        JSONObject out = new JSONObject();
        if (r.str("userName").isEmpty() || r.str("userRegnum").isEmpty())
            return json(200, out.put("retCode", "fail").put("errMsg", "이름과 생년월일을 확인해 주세요."));
        JSONArray list = new JSONArray();
        for (JSONObject m : members.values()) {
            String g = m.optString("gender").matches("[13]") ? "1" : "2";
            if (!m.optString("name").equals(r.str("userName")) || !m.optString("birth").equals(r.str("userRegnum"))
                    || !(r.str("userGender").isEmpty() || g.equals(r.str("userGender")))) continue;
            JSONArray edu = m.optJSONArray("education");
            for (int i = 0; edu != null && i < edu.length(); i++) list.put(edu.getJSONObject(i));
        }
        return json(200, out.put("retCode", "success").put("data", new JSONObject().put("jobStudyList", list)));
    }

    /** The member whose name, birth, gender and phone (digits only) match, and id when asked. */
    private JSONObject find(Req r, boolean withId) {
        for (JSONObject m : members.values())
            if ((!withId || m.optString("id").equals(r.str("id"))) && m.optString("name").equals(r.str("name"))
                    && m.optString("birth").equals(r.str("birth")) && m.optString("gender").equals(r.str("gender"))
                    && !r.str("phone").isEmpty() && m.optString("phone").replaceAll("\\D", "").equals(r.str("phone").replaceAll("\\D", "")))
                return m;
        return null;
    }

    private static JSONObject attendance(JSONObject m) throws JSONException {
        return new JSONObject().put("attendance_status", m.optInt("attendance_status"))
                .put("attendance_datetime", m.isNull("attendance_datetime") ? JSONObject.NULL : m.get("attendance_datetime"));
    }

    private static Ans ok(String msg, Object data) throws JSONException {
        JSONObject o = new JSONObject().put("result", new JSONObject().put("code", 200).put("msg", msg));
        return json(200, data == null ? o : o.put("data", data));
    }

    /** A refusal: HTTP 200 with another result.code and a message the app shows. */
    private static Ans no(int code, String msg) throws JSONException {
        return json(200, new JSONObject().put("result", new JSONObject().put("code", code).put("msg", msg)));
    }

    /** An HTTP error (403, 404, 500); RetrofitCallback reads result.message for other than 403. */
    private static Ans error(int status, String msg) {
        try {
            return json(status, new JSONObject().put("result", new JSONObject().put("code", status).put("msg", msg).put("message", msg)));
        } catch (JSONException e) { throw new IllegalStateException(e); }
    }

    private static Ans json(int status, JSONObject o) {
        return new Ans(status, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String b64(byte[] b) { return Base64.getEncoder().encodeToString(b); }

    private static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));
        return f.format(new Date());
    }

    /** Reads the body as JSON, or as a multipart form (text parts into fields, parts with a filename into files), and the session cookie. */
    private static Req parse(HttpExchange ex) throws IOException, JSONException {
        Req r = new Req();
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            String boundary = type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            String body = "\r\n" + new String(bo.toByteArray(), StandardCharsets.ISO_8859_1);
            for (String part : body.split(Pattern.quote("\r\n--" + boundary))) {
                int h = part.indexOf("\r\n\r\n");
                Matcher m = NAME.matcher(h < 0 ? "" : part.substring(0, h));
                if (!m.find()) continue;
                byte[] data = part.substring(h + 4).getBytes(StandardCharsets.ISO_8859_1);
                if (FILE.matcher(part.substring(0, h)).find()) r.files.put(m.group(1), data);
                else r.fields.put(m.group(1), new String(data, StandardCharsets.UTF_8));
            }
        } else if (bo.size() > 0 && bo.toString("UTF-8").trim().startsWith("{")) {
            r.fields = new JSONObject(bo.toString("UTF-8"));
        }
        List<String> cookies = ex.getRequestHeaders().get("Cookie");
        if (cookies != null)
            for (String header : cookies)
                for (String c : header.split(";"))
                    if (c.trim().startsWith(COOKIE + "=")) r.session = c.trim().substring(COOKIE.length() + 1);
        return r;
    }

    /** A one-page PDF whose page shows a title line; the xref offsets are counted from the bytes. */
    static byte[] pdf(String file) {
        String text = "BT /F1 18 Tf 72 760 Td (Terms document " + file.replaceAll("\\D", "") + " - " + file + ") Tj ET";
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) sb.append(String.format("%010d 00000 n \n", o));
        sb.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.US_ASCII);
    }
}

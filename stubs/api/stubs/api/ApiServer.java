/*
 * Stand-in for the app's own REST server (the "Api/..." endpoints of ApiConnect/ApiInterface and the
 * image/video files behind Constants' URL prefixes), which is not available here. A small working
 * replacement on the JDK's HttpServer and Gson, listening on 127.0.0.1 only. Its content (body parts,
 * exercises, workout plans, meals, blog posts and tags, one demo user) comes from its own data file
 * data.json beside this class; users, e-mailed codes, uploads, feedback and custom workouts are kept
 * in memory while it runs. E-mails are not sent: each one is printed to stdout and kept in a map that
 * otpFor/mailTo read.
 *
 * Tests and the host: ApiServer.startForApp() (once per JVM, sets the app's server setting
 * "sbfitness.server"); failNext(status) makes the next API call fail with that HTTP status. By hand:
 * main [port] (default 8080, the setting's default).
 */
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class ApiServer {

    /** The app's server setting (AppUtils.Constants.BASE_URL reads it). */
    public static final String SETTING = "sbfitness.server";
    // JVM-wide entries in System.getProperties(): Robolectric loads this class once per sandbox, the
    // JDK's Properties and maps are shared by all of them.
    private static final String KEY_URL = "stubs.api.url";
    private static final String KEY_OTP = "stubs.api.otp";
    private static final String KEY_MAIL = "stubs.api.mail";
    private static final String KEY_FAIL = "stubs.api.fail";

    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final String[] DAYS = {"day1", "day2", "day3", "day4", "day5", "day6", "day7"};

    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final ExecutorService executor;
    private final Map<String, String> otpCodes = sharedMap(KEY_OTP);
    private final Map<String, String> mails = sharedMap(KEY_MAIL);

    // content from data.json
    private final int postsPerPage;
    private final Map<String, JsonObject> bodyParts = new LinkedHashMap<>();
    private final Map<String, JsonObject> exercises = new LinkedHashMap<>();
    private final JsonArray workouts = new JsonArray();
    private final JsonArray meals;
    private final JsonArray tags;
    private final List<JsonObject> posts = new ArrayList<>();
    private final Set<String> imageNames = new HashSet<>();
    private final Set<String> videoNames = new HashSet<>();

    // kept while running
    private final Map<String, User> usersByEmail = new LinkedHashMap<>();
    private final Map<String, User> usersById = new LinkedHashMap<>();
    private final Map<String, byte[]> uploads = new LinkedHashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final Map<String, JsonObject> customWorkouts = new LinkedHashMap<>();
    private final Map<String, JsonObject> customExercises = new LinkedHashMap<>();
    private int nextUserId = 1;
    private int nextWorkoutId = 1;
    private int nextExerciseId = 1;
    private int nextUploadId = 1;

    private static final class User {
        String id, name, email, salt, passwordHash, socialId, deviceType, deviceToken;
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port) with the content of data.json. */
    public ApiServer(int port) throws IOException {
        JsonObject data;
        try (InputStream in = ApiServer.class.getResourceAsStream("data.json")) {
            if (in == null) throw new IOException("stubs/api/data.json is not on the class path");
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        postsPerPage = data.get("posts_per_page").getAsInt();
        for (JsonElement e : data.getAsJsonArray("bodyparts")) {
            bodyParts.put(str(e.getAsJsonObject(), "bodypart_id"), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("exercises")) {
            JsonObject ex = e.getAsJsonObject().deepCopy();
            JsonObject part = bodyParts.get(str(ex, "bodypart_id"));
            if (part == null) throw new IOException("data.json: exercise " + str(ex, "exercise_id") + " names no body part");
            ex.addProperty("bodypart_title", str(part, "bodypart_title"));
            exercises.put(str(ex, "exercise_id"), ex);
        }
        for (JsonElement e : data.getAsJsonArray("workouts")) {
            JsonObject plan = e.getAsJsonObject();
            for (JsonElement w : plan.getAsJsonArray("weeks")) {
                workouts.add(workoutWeek(plan, w.getAsJsonObject()));
            }
        }
        meals = data.getAsJsonArray("meals");
        tags = data.getAsJsonArray("tags");
        Map<String, String> tagTitles = new LinkedHashMap<>();
        for (JsonElement t : tags) tagTitles.put(str(t.getAsJsonObject(), "tag_id"), str(t.getAsJsonObject(), "tag_title"));
        for (JsonElement e : data.getAsJsonArray("posts")) {
            JsonObject in = e.getAsJsonObject();
            JsonObject post = new JsonObject();
            for (String key : new String[]{"post_id", "post_title", "post_description", "post_date", "post_image"}) {
                post.addProperty(key, str(in, key));
            }
            String tag = tagTitles.get(str(in, "tag_id"));
            if (tag == null) throw new IOException("data.json: post " + str(in, "post_id") + " names no tag");
            post.addProperty("tag_title", tag);
            posts.add(post);
        }
        posts.sort(Comparator.comparing((JsonObject p) -> str(p, "post_date")).reversed());
        collectFileNames(data);
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            addUser(str(u, "user_name"), str(u, "user_email"), str(u, "password"), null);
        }

        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-api-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/Api/", this::api);
        http.createContext("/images/", ex -> file(ex, true));
        http.createContext("/videos/", ex -> file(ex, false));
        http.start();
    }

    /** "http://127.0.0.1:port/", ending with "/" as the app's setting must. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /**
     * Starts the server on a free port once per JVM, points the app's server setting at it and
     * returns its base URL.
     */
    public static String startForApp() throws IOException {
        Properties sys = System.getProperties();
        synchronized (sys) {
            Object url = sys.get(KEY_URL);
            if (!(url instanceof String)) {
                url = new ApiServer(0).baseUrl();
                sys.put(KEY_URL, url);
            }
            System.setProperty(SETTING, (String) url);
            return (String) url;
        }
    }

    /** The last code that Api/otp sent to this e-mail address, or null. */
    public static String otpFor(String email) {
        return sharedMap(KEY_OTP).get(email.trim().toLowerCase());
    }

    /** The text of the last e-mail sent to this address (sign-up or password reset code), or null. */
    public static String mailTo(String email) {
        return sharedMap(KEY_MAIL).get(email.trim().toLowerCase());
    }

    /** For a test's own call: the next Api/... request is answered with this HTTP error status. */
    public static void failNext(int status) {
        System.getProperties().put(KEY_FAIL, status);
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in API server at " + server.baseUrl() + " (run the app with -D" + SETTING + "=" + server.baseUrl() + ")");
        try {
            Thread.currentThread().join(); // serve until the process is stopped
        } catch (InterruptedException e) {
            server.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> sharedMap(String key) {
        Properties sys = System.getProperties();
        synchronized (sys) {
            Object map = sys.get(key);
            if (!(map instanceof Map)) {
                map = new ConcurrentHashMap<String, String>();
                sys.put(key, map);
            }
            return (Map<String, String>) map;
        }
    }

    // ---- HTTP ----

    private void api(HttpExchange ex) throws IOException {
        Object fail = System.getProperties().remove(KEY_FAIL);
        if (fail instanceof Integer) {
            readAll(ex.getRequestBody());
            send(ex, (Integer) fail, "application/json; charset=utf-8", failed("Failed as a test asked").toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        try {
            String path = ex.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> p = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), p);
            }
            JsonObject answer;
            synchronized (this) {
                answer = "upload_image".equals(name) ? uploadImage(type, body) : call(name, p);
            }
            send(ex, answer == null ? 404 : 200, "application/json; charset=utf-8",
                    (answer == null ? failed("Unknown endpoint Api/" + name) : answer).toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", failed("Server error: " + e).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Serves /images/... and /videos/... by the path's last segment, the file name. */
    private void file(HttpExchange ex, boolean image) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        byte[] bytes;
        synchronized (this) {
            if (image) {
                bytes = uploads.containsKey(name) ? uploads.get(name) : imageNames.contains(name) ? png(name) : null;
            } else {
                bytes = videoNames.contains(name.replace('+', ' ')) ? video(name) : null;
            }
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", ("No such file: " + name).getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, image ? (name.endsWith(".png") ? "image/png" : "application/octet-stream") : "video/mp4", bytes);
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- endpoints ----

    private JsonObject call(String name, Map<String, String> p) {
        switch (name) {
            case "get_bodyparts":
                return success("Body parts", "result", array(bodyParts.values()));
            case "get_exercise":
                return success("Exercises", "result", array(exercises.values()));
            case "bodypart_exercise": {
                String id = p.getOrDefault("body_part_id", "");
                if (!bodyParts.containsKey(id)) return failed("Body part not found");
                JsonArray list = new JsonArray();
                for (JsonObject e : exercises.values()) if (id.equals(str(e, "bodypart_id"))) list.add(e);
                return success("Exercises", "result", list);
            }
            case "get_workout_with_subcate":
                return success("Workouts", "result", workouts);
            case "get_meal_by_catgory":
                return success("Meals", "result", meals);
            case "otp":
                return otp(p);
            case "isemail_exists": {
                String email = email(p);
                if (email.isEmpty()) return failed("Please enter an e-mail address");
                return usersByEmail.containsKey(email) ? success("Email already exists") : failed("Email is not registered");
            }
            case "user_signup":
                return signUp(p);
            case "user_signin":
                return signIn(p);
            case "social_login":
                return socialLogin(p);
            case "forget_pass":
                return forgetPass(p);
            case "get_posts":
                return posts(p);
            case "send_contact":
                return sendContact(p);
            case "customexercise":
                return customExercise(p);
            case "customworkout":
                return customWorkout(p, null);
            case "update_customworkout": {
                JsonObject w = customWorkouts.get(p.getOrDefault("id", ""));
                return w == null ? failed("Workout not found") : customWorkout(p, w);
            }
            case "delete_customworkout":
                return customWorkouts.remove(p.getOrDefault("id", "")) == null ? failed("Workout not found") : success("Workout deleted");
            case "get_customworkout":
                return getCustomWorkouts(p);
            default:
                return null;
        }
    }

    private JsonObject otp(Map<String, String> p) {
        String email = email(p);
        if (!EMAIL.matcher(email).matches()) return failed("Please enter a valid e-mail address");
        String code = String.valueOf(1000 + random.nextInt(9000));
        otpCodes.put(email, code);
        mail(email, "Your SB Fitness verification code is " + code);
        JsonObject answer = success("Verification code sent to " + email);
        answer.addProperty("otp", code);
        return answer;
    }

    private JsonObject signUp(Map<String, String> p) {
        String name = p.getOrDefault("name", "").trim();
        String email = email(p);
        String password = p.getOrDefault("password", "");
        if (name.isEmpty()) return failed("Please enter your name");
        if (!EMAIL.matcher(email).matches()) return failed("Please enter a valid e-mail address");
        if (password.isEmpty()) return failed("Please enter a password");
        if (usersByEmail.containsKey(email)) return failed("Email already exists");
        User u = addUser(name, email, password, null);
        device(u, p);
        return success("Signup successful", "result", userList(u));
    }

    private JsonObject signIn(Map<String, String> p) {
        User u = usersByEmail.get(email(p));
        if (u == null || u.passwordHash == null || !u.passwordHash.equals(hash(u.salt, p.getOrDefault("password", "")))) {
            return failed("Invalid email or password");
        }
        device(u, p);
        return success("Login successful", "result", userList(u));
    }

    private JsonObject socialLogin(Map<String, String> p) {
        String socialId = p.getOrDefault("social_id", "").trim();
        if (socialId.isEmpty()) return failed("Social id missing");
        String email = email(p);
        User u = null;
        for (User x : usersById.values()) if (socialId.equals(x.socialId)) u = x;
        if (u == null && !email.isEmpty()) u = usersByEmail.get(email);
        if (u == null) {
            String name = p.getOrDefault("name", "").trim();
            u = addUser(name, email, null, socialId);
        }
        u.socialId = socialId;
        device(u, p);
        return success("Login successful", "result", userList(u));
    }

    private JsonObject forgetPass(Map<String, String> p) {
        String email = email(p);
        if (!EMAIL.matcher(email).matches()) return failed("Please enter a valid e-mail address");
        User u = usersByEmail.get(email);
        if (u == null) return failed("Email is not registered");
        // the password stays as it is until the user acts on the mail
        String code = String.valueOf(100000 + random.nextInt(900000));
        mail(email, "Your SB Fitness password reset code is " + code);
        return success("Password reset instructions have been sent to " + email);
    }

    private JsonObject posts(Map<String, String> p) {
        int page;
        try {
            page = Integer.parseInt(p.getOrDefault("page", "").trim());
        } catch (NumberFormatException e) {
            return failed("Invalid page");
        }
        int pages = (posts.size() + postsPerPage - 1) / postsPerPage;
        if (page < 1) return failed("Invalid page");
        if (page > pages) return failed(pages == 0 ? "No blogs found" : "No more blogs available");
        JsonArray result = array(posts.subList((page - 1) * postsPerPage, Math.min(posts.size(), page * postsPerPage)));
        JsonObject answer = success("Blogs", "result", result);
        answer.addProperty("pages", pages);
        answer.add("tags", tags);
        return answer;
    }

    private JsonObject sendContact(Map<String, String> p) {
        User u = usersById.get(p.getOrDefault("user_id", ""));
        if (u == null) return failed("User not found");
        if (!u.email.equals(email(p))) return failed("E-mail does not match the user");
        String message = p.getOrDefault("message", "").trim();
        if (message.isEmpty()) return failed("Please write a message");
        JsonObject f = new JsonObject();
        f.addProperty("user_id", u.id);
        f.addProperty("email", u.email);
        f.addProperty("message", message);
        feedback.add(f);
        System.out.println("[stub api] feedback from " + u.email + ": " + message);
        return success("Thank you for your feedback");
    }

    private JsonObject uploadImage(String type, byte[] body) {
        Matcher m = type == null ? null : Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (m == null || !type.startsWith("multipart/") || !m.find()) return failed("Expected a multipart upload");
        byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int headStart = pos + delimiter.length + 2; // past "\r\n"
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(body, ("\r\n--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1), headStart);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (f.find() && !f.group(1).isEmpty()) {
                int start = headEnd + 4;
                if (next == start) return failed("The file is empty");
                byte[] bytes = new byte[next - start];
                System.arraycopy(body, start, bytes, 0, bytes.length);
                String name = "upload_" + (nextUploadId++) + "_" + f.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
                uploads.put(name, bytes);
                JsonObject answer = success("Image uploaded");
                answer.addProperty("result", name);
                return answer;
            }
            pos = next + 2;
        }
        return failed("No file uploaded");
    }

    private JsonObject customExercise(Map<String, String> p) {
        User u = usersById.get(p.getOrDefault("user_id", ""));
        if (u == null) return failed("User not found");
        for (String key : new String[]{"exercise_name", "description", "muscles", "reps", "images"}) {
            if (p.getOrDefault(key, "").trim().isEmpty()) return failed("Missing " + key);
        }
        JsonObject e = new JsonObject();
        String id = String.valueOf(nextExerciseId++);
        e.addProperty("id", id);
        e.addProperty("user_id", u.id);
        for (String key : new String[]{"exercise_name", "description", "reps", "images", "muscles"}) e.addProperty(key, p.get(key));
        customExercises.put(id, e);
        JsonObject answer = success("Exercise added");
        answer.addProperty("id", id);
        return answer;
    }

    /** Adds a custom workout (existing == null) or updates one. */
    private JsonObject customWorkout(Map<String, String> p, JsonObject existing) {
        User u = null;
        if (existing == null) {
            u = usersById.get(p.getOrDefault("user_id", ""));
            if (u == null) return failed("User not found");
        }
        String name = p.getOrDefault("workout_name", "").trim();
        if (name.isEmpty()) return failed("Please enter a workout name");
        int days;
        try {
            days = Integer.parseInt(p.getOrDefault("days", "").trim());
        } catch (NumberFormatException e) {
            days = 0;
        }
        if (days < 1 || days > 31) return failed("Days must be 1 to 31");
        String raw = p.getOrDefault("raw", "");
        try {
            new JsonParser().parse(raw).getAsJsonArray();
        } catch (RuntimeException e) {
            return failed("Invalid workout data");
        }
        JsonObject w = existing;
        if (w == null) {
            w = new JsonObject();
            w.addProperty("id", String.valueOf(nextWorkoutId++));
            w.addProperty("user_id", u.id);
            customWorkouts.put(str(w, "id"), w);
        }
        w.addProperty("workout_name", name);
        w.addProperty("days", String.valueOf(days));
        w.addProperty("raw", raw);
        JsonObject answer = success(existing == null ? "Workout saved" : "Workout updated");
        answer.addProperty("id", str(w, "id"));
        return answer;
    }

    private JsonObject getCustomWorkouts(Map<String, String> p) {
        User u = usersById.get(p.getOrDefault("user_id", ""));
        if (u == null) return failed("User not found");
        JsonArray ws = new JsonArray();
        for (JsonObject w : customWorkouts.values()) {
            if (u.id.equals(str(w, "user_id"))) ws.add(without(w, "user_id"));
        }
        JsonArray es = new JsonArray();
        for (JsonObject e : customExercises.values()) {
            if (u.id.equals(str(e, "user_id"))) es.add(without(e, "user_id"));
        }
        JsonObject answer = success("Custom workouts", "customworkout", ws);
        answer.add("customexercise", es);
        return answer;
    }

    // ---- helpers ----

    /** One row of get_workout_with_subcate: a week of a plan, day1..day7 holding full exercises. */
    private JsonObject workoutWeek(JsonObject plan, JsonObject week) throws IOException {
        JsonObject row = new JsonObject();
        String workoutId = str(week, "workout_id");
        row.addProperty("workout_id", workoutId);
        for (String key : new String[]{"workout_title", "workout_description", "workout_goal", "workout_level", "workout_status", "workout_image"}) {
            row.addProperty(key, str(plan, key));
        }
        row.addProperty("workout_duration", str(week, "workout_duration"));
        JsonObject days = week.getAsJsonObject("days");
        int activeDays = 0;
        for (String day : DAYS) {
            JsonArray list = new JsonArray();
            if (days.has(day)) {
                for (JsonElement e : days.getAsJsonArray(day)) {
                    JsonObject ex = exercises.get(str(e.getAsJsonObject(), "exercise_id"));
                    if (ex == null) throw new IOException("data.json: workout " + workoutId + " names an unknown exercise");
                    JsonObject item = ex.deepCopy();
                    item.addProperty("workout_id", workoutId);
                    item.addProperty("exercise_reps", str(e.getAsJsonObject(), "reps"));
                    list.add(item);
                }
            }
            if (list.size() > 0) activeDays++;
            row.add(day, list);
        }
        row.addProperty("workout_day", String.valueOf(activeDays));
        return row;
    }

    private void collectFileNames(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) collectFileNames(x);
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                if (m.getValue().isJsonPrimitive()) {
                    if (m.getKey().contains("image")) imageNames.add(m.getValue().getAsString());
                    if (m.getKey().contains("video")) videoNames.add(m.getValue().getAsString().replace('+', ' '));
                } else {
                    collectFileNames(m.getValue());
                }
            }
        }
    }

    private User addUser(String name, String email, String password, String socialId) {
        User u = new User();
        u.id = String.valueOf(nextUserId++);
        u.name = name;
        u.email = email.trim().toLowerCase();
        if (password != null) {
            u.salt = salt();
            u.passwordHash = hash(u.salt, password);
        }
        u.socialId = socialId;
        usersById.put(u.id, u);
        if (!u.email.isEmpty()) usersByEmail.put(u.email, u);
        return u;
    }

    private static void device(User u, Map<String, String> p) {
        u.deviceType = p.get("device_type");
        u.deviceToken = p.get("device_token");
    }

    private static JsonArray userList(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", u.id);
        o.addProperty("user_name", u.name);
        o.addProperty("user_email", u.email);
        JsonArray list = new JsonArray();
        list.add(o);
        return list;
    }

    private void mail(String email, String text) {
        mails.put(email, text);
        System.out.println("[stub api] mail to " + email + ": " + text);
    }

    private String salt() {
        byte[] b = new byte[8];
        random.nextBytes(b);
        return toHex(b);
    }

    private static String hash(String salt, String password) {
        try {
            return toHex(MessageDigest.getInstance("SHA-256").digest((salt + password).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    private static String email(Map<String, String> p) {
        return p.getOrDefault("email", "").trim().toLowerCase();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject without(JsonObject o, String key) {
        JsonObject copy = o.deepCopy();
        copy.remove(key);
        return copy;
    }

    private static JsonArray array(Iterable<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }

    private static JsonObject success(String message) {
        return answer(true, message);
    }

    private static JsonObject success(String message, String key, JsonElement value) {
        JsonObject o = answer(true, message);
        o.add(key, value);
        return o;
    }

    private static JsonObject failed(String message) {
        return answer(false, message);
    }

    private static JsonObject answer(boolean success, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", success ? "success" : "failed");
        o.addProperty("message", message);
        return o;
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A 16x16 PNG in one colour taken from the name. */
    private static byte[] png(String name) {
        int size = 16;
        int h = name.hashCode();
        byte r = (byte) (96 + (h & 0x7f)), g = (byte) (96 + ((h >> 8) & 0x7f)), b = (byte) (96 + ((h >> 16) & 0x7f));
        byte[] raw = new byte[size * (1 + 3 * size)];
        for (int y = 0; y < size; y++) {
            int row = y * (1 + 3 * size);
            for (int x = 0; x < size; x++) {
                raw[row + 1 + 3 * x] = r;
                raw[row + 2 + 3 * x] = g;
                raw[row + 3 + 3 * x] = b;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buf = new byte[1024];
        int n = deflater.deflate(buf);
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        byte[] idat = new byte[n];
        System.arraycopy(buf, 0, idat, 0, n);
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        writeInt(out, data.length);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    /** A small made-up video file (2 KiB, not playable): its name, then a fixed byte pattern. */
    private static byte[] video(String name) {
        byte[] bytes = new byte[2048];
        byte[] head = ("stand-in video " + name + "\n").getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < bytes.length; i++) bytes[i] = i < head.length ? head[i] : (byte) (i * 31);
        return bytes;
    }
}

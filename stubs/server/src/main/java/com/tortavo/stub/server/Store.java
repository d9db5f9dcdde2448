// Part of the stand-in for the app's API server (stubs/server): all in-memory state, seeded from data/.
package com.tortavo.stub.server;

import com.google.gson.Gson;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * Users, sessions, SMS codes, image captchas, and the shops, orders, withdrawals, merchant infos,
 * applications, object-storage keys and objects of Model. Callers hold the Store's lock.
 */
final class Store {
    /** The clock of "today", "this month" and the day offsets of the seed files. */
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    static final long CODE_TTL = 5 * 60_000L;
    static final long SEND_WINDOW = 10 * 60_000L;
    static final int FREE_SENDS = 3;
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    /** A login session; userId null = no account yet (phone and/or WeChat openid known). */
    static final class Session {
        String userId;
        String phone;
        String openid;
    }

    private record Code(String value, long expires) {
    }

    /** orders.json */
    private static final class Ledger {
        List<Model.Order> orders = new ArrayList<>();
        List<Model.Withdrawal> withdrawals = new ArrayList<>();
    }

    /** users.json */
    private static final class Seed {
        List<User> users = new ArrayList<>();
        List<String> captchaPhones = new ArrayList<>();
    }

    /** app-version.json */
    static final class Version {
        int currVersion;
        int type;
        String tipsMsg;
        String apkFile;
    }

    final File dataDir;
    final File filesDir;
    final Version version;
    private final List<User> users;
    private final Set<String> captchaPhones;
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Code> smsCodes = new HashMap<>();
    private final Map<String, Code> captchas = new HashMap<>();
    private final Map<String, Deque<Long>> smsSends = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    final Model.Services services;
    final List<Model.Shop> shops;
    final Model.Banners banners;
    final List<Model.Order> orders;
    final List<Model.Withdrawal> withdrawals;
    /** By phone. */
    final Map<String, Model.Merchant> merchants = new HashMap<>();
    /** By user id. */
    final Map<String, Model.Application> applications = new HashMap<>();
    /** By access key id. */
    final Map<String, Model.ObsKey> obsKeys = new HashMap<>();
    /** By "bucket/key". */
    final Map<String, Model.StoredObject> objects = new HashMap<>();
    /** User id → until when the phone counts as verified for withdrawals. */
    final Map<String, Long> verifiedUntil = new HashMap<>();

    Store(File dataDir) throws IOException {
        Gson gson = new Gson();
        this.dataDir = dataDir;
        this.filesDir = new File(dataDir, "files");
        Seed seed = gson.fromJson(read(new File(dataDir, "users.json")), Seed.class);
        users = new ArrayList<>(seed.users);
        captchaPhones = new HashSet<>(seed.captchaPhones);
        version = gson.fromJson(read(new File(dataDir, "app-version.json")), Version.class);
        services = gson.fromJson(read(new File(dataDir, "services.json")), Model.Services.class);
        shops = List.of(gson.fromJson(read(new File(dataDir, "shops.json")), Model.Shop[].class));
        for (Model.Shop shop : shops) {
            for (Model.Activity a : shop.activities) {
                String[] hours = a.hours.split("-");
                a.shop = shop;
                a.start = at(a.startDay, hours[0]);
                a.end = at(a.endDay, hours[1]);
            }
        }
        banners = gson.fromJson(read(new File(dataDir, "banners.json")), Model.Banners.class);
        Ledger ledger = gson.fromJson(read(new File(dataDir, "orders.json")), Ledger.class);
        orders = new ArrayList<>(ledger.orders);
        for (Model.Order o : orders) {
            o.at = at(o.day, o.time);
            o.doneAt = at(o.doneDay, o.time);
        }
        withdrawals = new ArrayList<>(ledger.withdrawals);
        withdrawals.forEach(w -> w.at = at(w.day, w.time));
        for (Model.Merchant m : gson.fromJson(read(new File(dataDir, "merchants.json")), Model.Merchant[].class)) {
            merchants.put(m.phone, m);
        }
        for (Model.Application a : gson.fromJson(read(new File(dataDir, "applications.json")), Model.Application[].class)) {
            a.applyAt = at(a.day, a.time);
            a.auditAt = a.auditDay == null ? 0 : at(a.auditDay, a.auditTime);
            applications.put(a.userId, a);
        }
    }

    /** The instant of "HH:mm" on the day `day` days from today. */
    static long at(int day, String time) {
        return LocalDate.now(ZONE).plusDays(day).atTime(LocalTime.parse(time.trim())).atZone(ZONE).toInstant().toEpochMilli();
    }

    static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    long now() {
        return System.currentTimeMillis();
    }

    // ---- users

    List<User> users() {
        return users;
    }

    User userById(String id) {
        return users.stream().filter(u -> u.userId.equals(id)).findFirst().orElse(null);
    }

    User userByPhone(String phone) {
        return users.stream().filter(u -> phone.equals(u.mobile)).findFirst().orElse(null);
    }

    User userByOpenid(String openid) {
        return users.stream().filter(u -> openid.equals(u.wxOpenid)).findFirst().orElse(null);
    }

    User userByInviteCode(String code) {
        return users.stream().filter(u -> code.equalsIgnoreCase(u.inviteCode)).findFirst().orElse(null);
    }

    /** A new normal user ("3", may apply) who is a fan of the inviter. */
    User addUser(String phone, String openid, User inviter, String registerSource) {
        User user = new User();
        user.userId = String.valueOf(users.stream().mapToLong(u -> Long.parseLong(u.userId)).max().orElse(10000) + 1);
        user.mobile = phone;
        user.nickName = "用户" + phone.substring(phone.length() - 4);
        user.headerImg = "/files/avatar.png";
        user.userRole = "3";
        user.status = 2;
        user.inviteCode = newInviteCode();
        user.inviterId = inviter.userId;
        user.wxOpenid = openid;
        user.registerSource = registerSource;
        users.add(user);
        return user;
    }

    private String newInviteCode() {
        while (true) {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 7; i++) {
                code.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
            }
            if (userByInviteCode(code.toString()) == null) {
                return code.toString();
            }
        }
    }

    /** Everyone the user invited, directly or through the people they invited. */
    List<User> team(User top) {
        List<User> team = new ArrayList<>();
        for (int i = -1; i < team.size(); i++) {
            String id = i < 0 ? top.userId : team.get(i).userId;
            users.stream().filter(u -> id.equals(u.inviterId) && !team.contains(u) && u != top).forEach(team::add);
        }
        return team;
    }

    // ---- shops, orders, withdrawals

    Model.Activity activity(String id) {
        return shops.stream().flatMap(s -> s.activities.stream()).filter(a -> a.id.equals(id)).findFirst().orElse(null);
    }

    Model.Shop shop(String id) {
        return shops.stream().filter(s -> s.id.equals(id)).findFirst().orElse(null);
    }

    List<Model.Order> ordersOf(String userId) {
        return orders.stream().filter(o -> o.userId.equals(userId)).toList();
    }

    List<Model.Withdrawal> withdrawalsOf(String userId) {
        return withdrawals.stream().filter(w -> w.userId.equals(userId)).toList();
    }

    /** A new id: the prefix and 12 digits, unused among the ids that idOf gives. */
    <T> String newId(String prefix, List<T> taken, Function<T, String> idOf) {
        while (true) {
            String id = prefix + digits(12);
            if (taken.stream().noneMatch(t -> id.equals(idOf.apply(t)))) {
                return id;
            }
        }
    }

    /** n random characters of the alphabet. */
    String randomText(int n, String alphabet) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < n; i++) {
            text.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return text.toString();
    }

    // ---- sessions

    Session session(String token) {
        return token == null ? null : sessions.get(token);
    }

    /** A session without an account, or null. */
    Session pending(String token) {
        Session session = session(token);
        return session != null && session.userId == null ? session : null;
    }

    String openSession(User user) {
        Session session = new Session();
        session.userId = user.userId;
        session.phone = user.mobile;
        return put(session);
    }

    String openPending(String phone, String openid) {
        Session session = new Session();
        session.phone = phone;
        session.openid = openid;
        return put(session);
    }

    void close(String token) {
        if (token != null) {
            sessions.remove(token);
        }
    }

    private String put(Session session) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        sessions.put(token.toString(), session);
        return token.toString();
    }

    // ---- SMS codes and image captchas

    boolean captchaFlagged(String phone) {
        return captchaPhones.contains(phone);
    }

    /** SMS sends to the phone within the last 10 minutes. */
    int recentSends(String phone) {
        Deque<Long> sends = smsSends.computeIfAbsent(phone, p -> new ArrayDeque<>());
        while (!sends.isEmpty() && sends.peekFirst() < now() - SEND_WINDOW) {
            sends.removeFirst();
        }
        return sends.size();
    }

    /** A new 6-digit SMS code for the phone (replacing the previous one). */
    String sendSmsCode(String phone) {
        recentSends(phone);
        smsSends.get(phone).addLast(now());
        String code = digits(6);
        smsCodes.put(phone, new Code(code, now() + CODE_TTL));
        return code;
    }

    /** True (and the code used up) when it is the phone's live SMS code. */
    boolean takeSmsCode(String phone, String code) {
        Code live = smsCodes.get(phone);
        if (live == null || live.expires() < now() || !live.value().equals(code.trim())) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    String newCaptcha(String phone) {
        String code = digits(4);
        captchas.put(phone, new Code(code, now() + CODE_TTL));
        return code;
    }

    /** True when it is the phone's live captcha; a captcha serves one try, right or wrong. */
    boolean takeCaptcha(String phone, String code) {
        Code live = captchas.remove(phone);
        return live != null && live.expires() >= now() && live.value().equals(code.trim());
    }

    String smsCode(String phone) {
        Code live = smsCodes.get(phone);
        return live == null ? null : live.value();
    }

    String captcha(String phone) {
        Code live = captchas.get(phone);
        return live == null ? null : live.value();
    }

    private String digits(int n) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < n; i++) {
            code.append(random.nextInt(10));
        }
        return code.toString();
    }
}

/*
 * Serves the whole API in one process: handle sorts each HTTP request by path, decodes its form or
 * multipart fields, and for /api/ calls api under the server's lock, which unseals and checks the
 * request before an endpoint method reads or changes the in-memory maps and lists. Every id the
 * handlers mint comes from one shared sequence counter, so recharge, order, photo and voucher ids
 * never repeat within a run. A customer must call login twice, once to get an OTP and once to send
 * it back, because every other endpoint needs the password that second call issues. Payment
 * endpoints only record an unpaid order; the wallet credit, recharge or voucher happens later,
 * when markPaid runs from the success callback or from a caller holding the server.
 */
package com.garrilin.server;

// Stand-in for the app's backend, which is not here (described below).

import com.garrilin.AppConfig;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's backend, which is not here: a small HTTP server on this machine's loopback
 * address. Each request is a POST of the form fields data (the request's JSON, AES-encrypted with
 * the app's key) and hash (HMAC-SHA256 of that JSON); the server decrypts it, checks the hash, the
 * security token and the customer's login, dispatches on the path and answers with encrypted JSON
 * ({status, message, data...}). Its state (accounts with PIN and wallet, operators, plans, bills,
 * brands, recharges, vouchers, history, add-money orders) lives in memory, and every answer is
 * computed from the request and that state. Run alone: main(port), or -Dgarrilin.port.
 */
public final class StandInServer {
    /** A customer with its wallet. */
    public static final class Account {
        /**
         * Sent by requests as customer_id and matched by byId; it is not the mobile number that
         * keys the accounts map.
         */
        public final String id;
        public final String mobile;
        public String firstName;
        public String lastName;
        public String email;
        public String roleCode;
        /**
         * Compared as plain text by verify_pin and replaced through update_pin, which only accepts
         * four digits.
         */
        public String pin;
        /**
         * Empty until a login completes; api turns away every non-login call while it is empty,
         * and each new login replaces it.
         */
        public String password = "";
        /**
         * Set by the first login step and cleared by a matching second step, so each code works
         * once.
         */
        public String otp;
        /**
         * Stays empty until an upload; photo then holds the bytes that handle serves under
         * /images/ with this name.
         */
        public String photoFile = "";
        public byte[] photo;
        public String kycCheck = "1";
        public BigDecimal balance;
        public String firebaseToken = "";

        /**
         * The balance is parsed from text so seed amounts keep their two decimals; the email is
         * built from the lowercased first name.
         */
        Account(String id, String mobile, String firstName, String lastName, String roleCode, String pin, String balance) {
            this.id = id;
            this.mobile = mobile;
            this.firstName = firstName;
            this.lastName = lastName;
            this.email = firstName.toLowerCase(Locale.ROOT) + "@example.com";
            this.roleCode = roleCode;
            this.pin = pin;
            this.balance = new BigDecimal(balance);
        }
    }

    /** A wallet movement: what the history tabs list. */
    public static final class Entry {
        /**
         * A TXN, CB or order id, chosen by whichever method records the movement.
         */
        public final String txnId;
        public final String date;
        public final BigDecimal credit;
        public final BigDecimal debit;
        /**
         * A history tab code, not the raw service id: 1 recharges, 2 bills, 5 vouchers, 29 added
         * money.
         */
        public final String serviceType;
        /**
         * 1 for a payment or credit, 2 for a cashback; select filters on it.
         */
        public final String txnType;

        public Entry(String txnId, BigDecimal credit, BigDecimal debit, String serviceType, String txnType) {
            this.txnId = txnId;
            // Stamped when the movement is recorded, not when it is listed.
            this.date = now();
            this.credit = credit;
            this.debit = debit;
            this.serviceType = serviceType;
            this.txnType = txnType;
        }
    }

    /**
     * Shared source for IVs, OTPs, login passwords, voucher codes and voucher PINs.
     */
    private static final SecureRandom RANDOM = new SecureRandom();
    /**
     * Value of an order's paid field once settled; unpaid orders hold "0".
     */
    private static final String PAID = "1";
    /**
     * Keyed by mobile number; insertion order fixes the order in which byId, photoOwner and
     * referrals walk the accounts.
     */
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    /**
     * Kept oldest first; recentRecharges walks it backwards to list the newest first.
     */
    public final List<JSONObject> recharges = new ArrayList<>();
    public final List<JSONObject> vouchers = new ArrayList<>();
    /**
     * Keyed by account id and filled lazily through entries.
     */
    public final Map<String, List<Entry>> history = new HashMap<>();
    /**
     * Keyed by ORD, PAYU or ADD ids; each holds customer_id, kind (the endpoint that created it),
     * amount, the paid flag and, for every kind except add_money_upi, the original request that
     * markPaid replays.
     */
    public final Map<String, JSONObject> orders = new LinkedHashMap<>();
    /**
     * Whether an operator shows as active; operator() treats an id that is missing here as active.
     */
    public final Map<String, Boolean> gateways = new HashMap<>();
    /** Each consumer's bill: name, due date, amount. */
    public final Map<String, String[]> bills = new HashMap<>();
    /** Each operator's commission (a brand's operator is "9" + its brand id): type (1 cashback, 2 surcharge), is_flat_percent (1 %, 2 flat), value. */
    public final Map<String, String[]> commissions = new HashMap<>();
    /** Each operator's plans: category, amount, description, validity. */
    public final Map<String, String[][]> plans = new HashMap<>();
    /**
     * Insertion order is the order units() lists them in.
     */
    public final Map<String, String> billingUnits = new LinkedHashMap<>();
    /**
     * Placed in the /store page; changing it changes the version that page shows.
     */
    public String storeVersion = "1.0";
    /** How many API requests have arrived. */
    public volatile int requests;
    /**
     * Null until start, so port and stop must come after start.
     */
    private HttpServer http;
    /**
     * Starts at 1000, so the first id minted is 1001; it is only incremented under the server's
     * lock.
     */
    private int sequence = 1000;

    public StandInServer() {
        accounts.put("9876543210", new Account("101", "9876543210", "Asha", "Rao", "6", "1234", "1000.00"));
        accounts.put("9123456780", new Account("102", "9123456780", "Ravi", "Kumar", "5", "4321", "250.00"));
        // Operators 669 and 670 start inactive, so operator() reports status 0 for them.
        gateways.put("668", true);
        gateways.put("669", false);
        gateways.put("670", false);
        gateways.put("675", true);
        // Keyed by consumer number; bill_fetch returns the name, due date and amount stored here.
        bills.put("1234567890", new String[]{"Meera Iyer", "2026-12-28", "845.50"});
        bills.put("2233445566", new String[]{"Vikram Shah", "2027-01-05", "432.10"});
        // Rows read type, is_flat_percent, value: operator 1 gives a 2% cashback, 2 a flat 10
        // cashback, 11 a 1% surcharge, 31 a flat 10 surcharge, and the 92xx rows belong to brands
        // 201 to 203.
        commissions.put("1", new String[]{"1", "1", "2"});
        commissions.put("2", new String[]{"1", "2", "10"});
        commissions.put("11", new String[]{"2", "1", "1"});
        commissions.put("31", new String[]{"2", "2", "10"});
        commissions.put("41", new String[]{"1", "1", "2"});
        commissions.put("42", new String[]{"1", "2", "5"});
        commissions.put("9201", new String[]{"1", "1", "2"});
        commissions.put("9202", new String[]{"2", "2", "50"});
        commissions.put("9203", new String[]{"1", "1", "3"});
        // plans() groups these rows by their first column, so operator 1 lists two Unlimited and
        // two Data plans.
        plans.put("1", new String[][]{{"Unlimited", "299", "1.5GB/day, unlimited calls", "28 days"},
                {"Unlimited", "719", "2GB/day, unlimited calls", "84 days"}, {"Data", "19", "1GB data", "1 day"},
                {"Data", "58", "3GB data", "Existing plan"}});
        plans.put("2", new String[][]{{"Unlimited", "349", "2GB/day, unlimited calls", "28 days"},
                {"Unlimited", "719", "1.5GB/day, unlimited calls", "84 days"}, {"Data", "25", "2GB data", "1 day"}});
        billingUnits.put("4610", "North Division");
        billingUnits.put("4620", "South Division");
    }

    public static void main(String[] args) throws IOException {
        // A first argument overrides the garrilin.port property, which defaults to 8089; with port
        // 0 the system picks a free port, and port() prints the one actually bound.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("garrilin.port", 8089);
        StandInServer server = new StandInServer().start(port);
        System.out.println("Stand-in server on http://127.0.0.1:" + server.port() + "/");
    }

    public StandInServer start(int port) throws IOException {
        // Binds to the loopback address only; a backlog of 0 leaves the queue length to the system
        // default.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // One context covers every path, and handle does all the routing.
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        // A delay of 0 stops without waiting for exchanges still in progress.
        http.stop(0);
    }

    public Account account(String mobile) {
        // Looks up by mobile number; byId is the lookup by account id.
        return accounts.get(mobile);
    }

    /**
     * The payment of an order arrives, as the bank or PayU would confirm it, and is taken once: an
     * add-money order credits the wallet, a gift-card order issues its voucher, and a recharge or
     * bill order is carried out.
     */
    public synchronized void markPaid(String orderId) {
        JSONObject order = orders.get(orderId);
        // Unknown ids and orders already settled are ignored, so a repeated confirmation never
        // credits or issues twice.
        if (order == null || PAID.equals(order.optString("paid"))) {
            return;
        }
        put(order, "paid", PAID);
        // The owner is the customer_id stored when the order was created.
        Account account = byId(order.optString("customer_id"));
        String kind = order.optString("kind");
        try {
            // kind is the endpoint name: add_money_upi and add_money_payu credit the wallet,
            // gift_card_upi_order and gift_card_payu_order issue a voucher, and upi_payment,
            // imb_payment, imb2_payment and payu_payment replay the stored request as a recharge.
            if (kind.startsWith("add_money")) {
                BigDecimal amount = new BigDecimal(order.optString("amount"));
                account.balance = account.balance.add(amount);
                // The credit goes to history tab 29 with txnType 1 and the order id as its txn id.
                entries(account).add(new Entry(orderId, amount, BigDecimal.ZERO, "29", "1"));
            } else if (kind.startsWith("gift_card")) {
                // Issued with fromWallet false, so nothing is debited; the whole reply, with
                // voucher_id and card_pin, is kept on the order for place_card_order.
                order.put("voucher", giftCard(account, order.getJSONObject("request"), false));
            } else {
                // fromWallet false skips the balance check and the debit, but cashback is still
                // credited; the reply is not kept.
                recharge(account, order.getJSONObject("request"), false);
            }
        } catch (JSONException e) {
            // Wraps the checked exception because this method declares none.
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- transport

    private void handle(HttpExchange exchange) throws IOException {
        try {
            // Only the path is used; any query string is ignored.
            String path = exchange.getRequestURI().getPath();
            byte[] body = read(exchange.getRequestBody());
            // substring(8) drops "/images/"; an uploaded photo is matched by its file name, and
            // every other picture path falls through to the shared PNG.
            Account owner = path.startsWith("/images/") ? photoOwner(path.substring(8)) : null;
            if (owner != null) {
                send(exchange, 200, "image/jpeg", owner.photo);
            } else if (path.startsWith("/images/") || path.startsWith("/news/")) {
                send(exchange, 200, "image/png", PNG);
            } else if (path.equals("/store")) {
                send(exchange, 200, "text/html", store().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/payu/success")) {
                // The success callback is plain form data, not the encrypted envelope the API
                // uses.
                payuConfirm(form(new String(body, StandardCharsets.UTF_8)));
                send(exchange, 200, "text/plain", "OK".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/pay/")) {
                send(exchange, 200, "text/html", "<html><body>Payment page</body></html>".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/api/")) {
                // A missing header becomes the text "null", which simply takes the form branch.
                String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
                // Multipart bodies, as profile_photo sends, are split on the text after
                // "boundary="; everything else is read as URL-encoded pairs.
                Map<String, Object> fields = contentType.startsWith("multipart/form-data")
                        ? multipart(body, contentType.substring(contentType.indexOf("boundary=") + 9))
                        : new HashMap<>(form(new String(body, StandardCharsets.UTF_8)));
                JSONObject reply;
                // Locks on the server, as markPaid, payuConfirm and photoOwner do, so API handlers
                // never interleave with a payment confirmation or with each other.
                synchronized (this) {
                    requests++;
                    reply = api(path.substring(5), fields);
                }
                // Every API answer goes out with HTTP 200 as Base64 text; errors are told apart
                // only by the status field inside.
                send(exchange, 200, "text/plain", encrypt(reply.toString()).getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", new byte[0]);
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        // A length of -1 tells HttpServer there is no body; otherwise the exact length is sent.
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        // Closing ends the exchange even when no body stream was opened.
        exchange.close();
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Copies in 8 KB chunks until read reports the end of the stream.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Splits on & and on the first = of each pair, URL-decoding both sides (a + becomes a space);
     * pairs with no = or an empty name are dropped, and a repeated name keeps its last value.
     */
    static Map<String, String> form(String body) throws IOException {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }

    /** The parts of a multipart body: text parts as strings, file parts as bytes. */
    static Map<String, Object> multipart(byte[] body, String boundary) {
        Map<String, Object> fields = new HashMap<>();
        // ISO-8859-1 maps each byte to exactly one char, so file bytes survive the round trip
        // through getBytes below.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        // The piece before the first boundary and the closing "--" piece have no blank line, so
        // the check below skips them.
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            // Drops the CRLF that precedes the next boundary; Math.max keeps a part shorter than
            // two chars from giving a negative range.
            String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            int name = headers.indexOf("name=\"");
            if (name < 0) {
                continue;
            }
            String key = headers.substring(name + 6, headers.indexOf('"', name + 6));
            // Parts with a filename become byte arrays and the rest strings; a repeated name keeps
            // the last part.
            fields.put(key, headers.contains("filename=") ? value.getBytes(StandardCharsets.ISO_8859_1) : value);
        }
        return fields;
    }

    // ---------------------------------------------------------------- crypto

    static String encrypt(String plain) throws Exception {
        // %016x gives 16 hex characters, so the IV is 16 ASCII bytes, exactly one AES block.
        byte[] iv = String.format("%016x", RANDOM.nextLong()).getBytes(StandardCharsets.US_ASCII);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key(), new IvParameterSpec(iv));
        byte[] sealed = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        // The IV goes in front of the ciphertext, and decrypt reads it back from the first 16
        // bytes; for example 20 bytes of JSON pad to 32, so 48 bytes become 64 Base64 characters.
        byte[] all = new byte[iv.length + sealed.length];
        System.arraycopy(iv, 0, all, 0, iv.length);
        System.arraycopy(sealed, 0, all, iv.length, sealed.length);
        return Base64.getEncoder().encodeToString(all);
    }

    static String decrypt(String encoded) throws Exception {
        // The MIME decoder skips line breaks and other characters outside the Base64 alphabet; a
        // missing data field throws here, and api turns that into -1.
        byte[] all = Base64.getMimeDecoder().decode(encoded);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key(), new IvParameterSpec(all, 0, 16));
        return new String(cipher.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
    }

    private static SecretKeySpec key() {
        // AES accepts only 16, 24 or 32 key bytes, so any other length of secretKey makes cipher
        // init throw; the same bytes also key the HMAC.
        return new SecretKeySpec(AppConfig.secretKey.getBytes(StandardCharsets.UTF_8), "AES");
    }

    static String hash(String json) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(AppConfig.secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        // Returns 64 lower-case hex characters, which api compares with the hash field as sent.
        return hex(mac.doFinal(json.getBytes(StandardCharsets.UTF_8)));
    }

    private static String hex(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff makes negative bytes print as two digits, so -1 becomes ff rather
            // than a sign-extended value.
            out.append(String.format("%02x", b & 0xff));
        }
        return out.toString();
    }

    // ---------------------------------------------------------------- dispatch

    private JSONObject api(String endpoint, Map<String, Object> fields) throws Exception {
        JSONObject request;
        try {
            // The JSON is decrypted first, then hashed; a wrong key, bad padding or missing field
            // throws and gives -1.
            String json = decrypt((String) fields.get("data"));
            // A missing hash field becomes the text "null" and fails the comparison.
            if (!MessageDigest.isEqual(hash(json).getBytes(StandardCharsets.US_ASCII),
                    String.valueOf(fields.get("hash")).getBytes(StandardCharsets.US_ASCII))) {
                return status("-1", "Invalid request");
            }
            request = new JSONObject(json);
        } catch (Exception e) {
            return status("-1", "Invalid request");
        }
        // The security token is checked before any endpoint, login included.
        if (!AppConfig.securityToken.equals(request.optString("securityToken"))) {
            return status("-1", "Invalid request");
        }
        // Only login skips the password check, since it is the call that issues the password.
        if (endpoint.equals("login")) {
            return login(request);
        }
        Account account = byId(request.optString("customer_id"));
        // The empty-password test keeps accounts that never logged in from passing with an empty
        // password field.
        if (account == null || account.password.isEmpty() || !account.password.equals(request.optString("password"))) {
            return status("-4", "Invalid password");
        }
        switch (endpoint) {
            case "verify_pin":
                return request.optString("pin").equals(account.pin) ? status("1", "PIN verified") : status("-2", "Invalid PIN");
            case "update_pin":
                return updatePin(account, request);
            case "support":
                return ok("Support").put("data", new JSONObject().put("whatsapp_support", "9000000001")
                        .put("support_number", "18001234567").put("support_email", "support@garrilin.example"));
            case "dashboard":
                return dashboard(account);
            case "balance":
                return ok("Balance").put("balance", money(account.balance)).put("utility", "0.00");
            case "profile":
                return ok("Profile").put("data", profile(account));
            case "profile_photo":
                return photo(account, fields);
            case "firebase_token":
                account.firebaseToken = request.optString("firebase_token");
                return ok("Token saved");
            case "operator_status":
            case "operator_info":
                // Both endpoints return the same operator record.
                return operator(request.optString("operator_id"));
            case "service_operators":
                return serviceOperators(request.optString("service_id"));
            case "operator_lookup":
                return lookup(request.optString("number"));
            case "plans":
                return plans(request.optString("operator"));
            case "billing_units":
                return units();
            case "bill_fetch":
                return billFetch(request);
            case "commission":
                return commission(request.optString("operator_id"));
            case "recharge":
                return recharge(account, request, true);
            case "recent_recharges":
                return recentRecharges(account, request.optString("service_type"));
            case "recharge_status":
                return rechargeStatus(request.optString("recharge_id"));
            case "upi_payment":
            case "imb_payment":
            case "imb2_payment":
            case "gift_card_upi_order":
                return payPage(account, endpoint, request);
            case "payu_payment":
            case "gift_card_payu_order":
            case "add_money_payu":
                return payu(account, endpoint, request);
            case "brands":
                return ok("Brands").put("data", new JSONArray(brands()));
            case "brand_details":
                return brandDetails(request.optString("brand_id"));
            case "gift_card_order":
                return giftCard(account, request, true);
            case "place_card_order":
                return paidVoucher(account, request.optString("txn_id"));
            case "history_count":
                // Counts with the same select as the history and voucher pages, so the count
                // matches what paging returns.
                return ok("Count").put("count", String.valueOf(select(account, request).size()));
            case "history":
                return historyPage(account, request);
            case "voucher_history":
                return voucherPage(account, request);
            case "refer":
                return ok("Refer").put("data", new JSONObject().put("refer_code", "GAR" + account.id)
                        .put("share_link", "http://127.0.0.1/join?ref=GAR" + account.id).put("image", "refer.png"));
            case "referrals":
                return referrals(account);
            case "faq":
                return ok("FAQ").put("data", new JSONArray().put(new JSONObject().put("question", "How do I add money?")
                        .put("answers", new JSONArray().put("Open Add Money and choose UPI."))));
            case "add_money_upi":
                return addMoneyUpi(account, request);
            case "add_money_status":
                return addMoneyStatus(request.optString("order_id"));
            default:
                // -7 marks an unknown endpoint, as opposed to -2 for a refused request.
                return status("-7", "Invalid method");
        }
    }

    private JSONObject login(JSONObject request) throws JSONException {
        Account account = accounts.get(request.optString("mobile"));
        if (account == null) {
            return status("-2", "This mobile number is not registered");
        }
        // Whether the request carries an otp key decides the step: without it a code is issued,
        // with it the code is checked.
        if (!request.has("otp")) {
            // Zero-padded to six digits, so 42 becomes 000042.
            account.otp = String.format("%06d", RANDOM.nextInt(1_000_000));
            // The code is only printed to standard output; nothing else delivers it.
            System.out.println("OTP for " + account.mobile + ": " + account.otp);
            return ok("OTP sent to " + account.mobile);
        }
        if (account.otp == null || !account.otp.equals(request.optString("otp"))) {
            return status("-2", "Invalid OTP");
        }
        // Cleared on success so the same code cannot log in again.
        account.otp = null;
        // Eight seed bytes give a 16-character hex password; it replaces the previous one, so a
        // session holding the old password now gets -4.
        account.password = hex(RANDOM.generateSeed(8));
        return ok("Login successful").put("data", new JSONObject().put("customer_id", account.id).put("password", account.password));
    }

    private JSONObject updatePin(Account account, JSONObject request) throws JSONException {
        String pin = request.optString("pin");
        // The current PIN is only checked when the request sends it; without current_pin the new
        // PIN is set directly.
        if (request.has("current_pin") && !request.optString("current_pin").equals(account.pin)) {
            return status("-2", "Current MPIN is wrong");
        }
        // Exactly four digits; anything else leaves the PIN unchanged.
        if (!pin.matches("[0-9]{4}")) {
            return status("-2", "MPIN must be 4 digits");
        }
        account.pin = pin;
        return ok("MPIN updated");
    }

    private JSONObject dashboard(Account account) throws JSONException {
        // Each row is name, service id, type, image and tag; the ids match those in
        // active_services below.
        JSONArray services = new JSONArray()
                .put(service("Prepaid", "1", "1", "mobile.png", "Offer"))
                .put(service("Postpaid", "2", "1", "postpaid.png", ""))
                .put(service("DTH", "3", "1", "dth.png", ""))
                .put(service("Electricity", "4", "2", "electricity.png", ""))
                .put(service("Gift Vouchers", "5", "5", "gift.png", ""))
                .put(service("Add Money", "29", "3", "upi.png", ""))
                .put(service("PayU", "33", "3", "payu.png", ""));
        JSONArray cards = new JSONArray();
        // Built from brands(), so the dashboard cards carry the same ids as brand_details expects.
        for (JSONObject b : brands()) {
            cards.put(new JSONObject().put("id", b.getString("id")).put("brand_id", b.getString("brand_id"))
                    .put("title", b.getString("title")).put("thumbnail_url", b.getString("thumbnail_url")));
        }
        return ok("Dashboard").put("data", new JSONObject()
                .put("customer_details", new JSONObject().put("first_name", account.firstName).put("last_name", account.lastName)
                        .put("customer_display_id", "GAR" + account.id).put("mobile", account.mobile)
                        .put("customer_type", account.roleCode).put("email", account.email))
                .put("notifications", new JSONArray()
                        .put(new JSONObject().put("alert_type", "1").put("html_code", "<b>Cashback</b> on every recharge"))
                        .put(new JSONObject().put("alert_type", "1").put("html_code", "Pay your electricity bill here")))
                .put("services", services)
                .put("active_services", new JSONArray().put("1").put("2").put("3").put("4").put("5").put("29").put("33"))
                .put("gift_card", cards)
                .put("refer_earn", new JSONObject().put("status", "1"))
                .put("sliders", new JSONArray().put(new JSONObject().put("slider_image", "slide1.png"))));
    }

    private static JSONObject service(String name, String id, String type, String image, String tag) throws JSONException {
        return new JSONObject().put("service", name).put("status", "1").put("service_id", id).put("image", image)
                .put("type", type).put("tag", tag).put("for_payu", "1");
    }

    private static JSONObject profile(Account account) throws JSONException {
        // Fields the account does not keep are fixed placeholders; kyc_status and kyc_check both
        // report kycCheck.
        return new JSONObject().put("customer_display_id", "GAR" + account.id).put("customer_type", account.roleCode)
                .put("first_name", account.firstName).put("last_name", account.lastName).put("address", "")
                .put("date_of_birth", "1990-01-01").put("pincode", "110001").put("village", "").put("district", "")
                .put("state", "").put("email", account.email).put("mobile", account.mobile).put("taluka", "")
                .put("business_name", "").put("gst_number", "").put("aadhaar_file", "").put("pan_file", "")
                .put("photo_file", account.photoFile).put("kyc_status", account.kycCheck).put("aadhaar_back_file", "")
                .put("pin", account.pin).put("kyc_check", account.kycCheck);
    }

    private JSONObject photo(Account account, Map<String, Object> fields) throws JSONException {
        Object file = fields.get("photo_file");
        // The photo must arrive as a multipart file part named photo_file; a plain text field is a
        // String and is refused.
        if (!(file instanceof byte[]) || ((byte[]) file).length == 0) {
            return status("-2", "No photo received");
        }
        account.photo = (byte[]) file;
        // Each upload gets a new name from the sequence, so an older photo URL stops matching in
        // photoOwner.
        account.photoFile = "photo_" + account.id + "_" + (++sequence) + ".jpg";
        return ok("Profile photo updated");
    }

    private JSONObject operator(String id) throws JSONException {
        String[] known = OPERATORS.get(id);
        if (known == null) {
            return status("-2", "Operator not found");
        }
        // Operators missing from gateways count as active.
        boolean active = gateways.getOrDefault(id, true);
        // known holds name, icon and service id; has_bill is 1 only for service 4, and parameters
        // is sent as a JSON string.
        return ok("Operator").put("data", new JSONObject().put("operator_id", id).put("operator_name", known[0])
                .put("operator_code", "OP" + id).put("service_id", known[2]).put("icon", known[1]).put("has_plan", "0")
                .put("has_roffer", "0").put("has_promo", "0").put("has_bill", known[2].equals("4") ? "1" : "0")
                .put("status", active ? "1" : "0").put("parameters", parameters(id).toString()).put("services", known[2])
                .put("amount_editable", "1").put("operator_remark", known[0] + " payments")
                .put("plan_sheet", id.equals("31") ? "tataplay_plans.png" : "").put("min_amount", "10").put("max_amount", "10000"));
    }

    /** The fields of an operator's payment form: paramName, backendName, field kind and its data. */
    private static JSONArray parameters(String operatorId) throws JSONException {
        JSONArray fields = new JSONArray();
        // Only operators 31, 41 and 42 have forms; every other id returns an empty array before
        // the Amount field is added.
        switch (operatorId) {
            case "31":
                fields.put(field("Subscriber ID", "number", "text", "0", ""));
                break;
            case "41":
                fields.put(field("Consumer Number", "number", "text", "0", ""));
                break;
            case "42":
                fields.put(field("Billing Unit", "bu", "select", "2", ""));
                fields.put(field("Consumer Number", "number", "text", "0", ""));
                fields.put(field("Connection Type", "connection_type", "select", "0", new JSONArray()
                        .put(new JSONObject().put("key", "D").put("value", "Domestic"))
                        .put(new JSONObject().put("key", "C").put("value", "Commercial")).toString()));
                fields.put(field("Reading Date", "reading_date", "date", "0", "yyyy-MM-dd"));
                break;
            default:
                return fields;
        }
        return fields.put(field("Amount", "amount", "text", "0", ""));
    }

    private static JSONObject field(String label, String name, String kind, String extra, String data) throws JSONException {
        // number and amount are digit fields with maxlength 10 and 7; other fields get 0, and only
        // number is marked for bill fetching.
        boolean digits = name.equals("number") || name.equals("amount");
        return new JSONObject().put("paramName", label).put("backendName", name).put("field", kind).put("required", "1")
                .put("maxlength", name.equals("amount") ? "7" : digits ? "10" : "0").put("is_number", digits ? "1" : "0")
                .put("extra_parameter", extra).put("bill_fetch", name.equals("number") ? "1" : "0").put("bill_pay", "1")
                .put("capital", "0").put("data", data);
    }

    /**
     * Maps operator id to name, icon and service id; it is static and shared by all servers,
     * unlike the per-instance gateways.
     */
    private static final Map<String, String[]> OPERATORS = new LinkedHashMap<>();

    static {
        OPERATORS.put("1", new String[]{"Airtel", "airtel.png", "1"});
        OPERATORS.put("2", new String[]{"Jio", "jio.png", "1"});
        OPERATORS.put("11", new String[]{"Airtel Postpaid", "airtel.png", "2"});
        OPERATORS.put("31", new String[]{"Tata Play", "tataplay.png", "3"});
        OPERATORS.put("41", new String[]{"State Electricity Board", "electricity.png", "4"});
        OPERATORS.put("42", new String[]{"City Power", "citypower.png", "4"});
        OPERATORS.put("668", new String[]{"UPI", "upi.png", "29"});
        OPERATORS.put("669", new String[]{"IMB", "imb.png", "31"});
        OPERATORS.put("670", new String[]{"IMB 2", "imb.png", "32"});
        OPERATORS.put("672", new String[]{"PayUmoney", "payu.png", "33"});
        OPERATORS.put("675", new String[]{"PayU", "payu.png", "33"});
    }

    private JSONObject serviceOperators(String serviceId) throws JSONException {
        JSONArray list = new JSONArray();
        for (Map.Entry<String, String[]> operator : OPERATORS.entrySet()) {
            // Operator 675 is left out of every list though operator() and recharge still accept
            // it, so service 33 lists only 672.
            if (operator.getValue()[2].equals(serviceId) && !operator.getKey().equals("675")) {
                list.put(new JSONObject().put("operator_id", operator.getKey()).put("operator_name", operator.getValue()[0])
                        .put("icon", operator.getValue()[1]));
            }
        }
        // A service with no listed operators answers -2 rather than an empty list.
        return list.length() == 0 ? status("-2", "No operators for this service") : ok("Operators").put("data", list);
    }

    private JSONObject lookup(String number) throws JSONException {
        // Ten digits whose first is 6 to 9.
        if (!number.matches("[6-9][0-9]{9}")) {
            return status("-2", "Invalid mobile number");
        }
        // The first digit alone picks the operator: a number starting with 7 maps to operator 2,
        // any other valid one to 1.
        String id = number.charAt(0) == '7' ? "2" : "1";
        return ok("Operator found").put("data", new JSONObject().put("operator_id", id).put("operator_name", OPERATORS.get(id)[0])
                .put("circle_id", "10").put("circle_name", "Delhi").put("icon", OPERATORS.get(id)[1]));
    }

    private JSONObject plans(String operatorId) throws JSONException {
        String[][] known = plans.get(operatorId);
        if (known == null) {
            return status("-2", "No plans for this operator");
        }
        JSONObject records = new JSONObject();
        for (String[] plan : known) {
            // Rows are grouped under their category key, keeping their order within a category;
            // operator 1 gives Unlimited with 299 and 719 and Data with 19 and 58.
            JSONArray category = records.has(plan[0]) ? records.getJSONArray(plan[0]) : new JSONArray();
            records.put(plan[0], category.put(new JSONObject().put("rs", plan[1]).put("desc", plan[2]).put("validity", plan[3])));
        }
        return ok("Plans").put("records", records);
    }

    private JSONObject units() throws JSONException {
        JSONArray list = new JSONArray();
        for (Map.Entry<String, String> unit : billingUnits.entrySet()) {
            list.put(new JSONObject().put("bu", unit.getKey()).put("name", unit.getValue()));
        }
        return ok("Billing units").put("data", list);
    }

    private JSONObject billFetch(JSONObject request) throws JSONException {
        String consumer = request.optString("number");
        String[] bill = bills.get(consumer);
        if (bill == null) {
            // An unknown consumer gets -2 with the number echoed in the message.
            return status("-2", "No bill found for consumer " + consumer);
        }
        return ok("Bill fetched").put("bill", new JSONObject().put("customer_name", bill[0])
                .put("due_date", bill[1]).put("amount", bill[2]));
    }

    private JSONObject commission(String operatorId) throws JSONException {
        String[] rate = commissions.get(operatorId);
        if (rate == null) {
            return status("-2", "No commission for this operator");
        }
        return ok("Commission").put("data", new JSONObject().put("type", rate[0]).put("is_flat_percent", rate[1])
                .put("commission_surcharge", rate[2]));
    }

    /** What the commission table gives an operator's amount for this type (1 cashback, 2 surcharge), or zero. */
    private BigDecimal rate(String operatorId, String type, BigDecimal amount) {
        String[] rate = commissions.get(operatorId);
        // A row counts only for its own type, so one operator's row is either a cashback or a
        // surcharge, never both.
        if (rate == null || !rate[0].equals(type)) {
            return BigDecimal.ZERO;
        }
        BigDecimal value = new BigDecimal(rate[2]);
        // Percent rows scale the amount and flat rows use the value as is, e.g. 2% of 299 gives
        // 5.98, and a flat 10 gives 10.00; dividing by 100 always terminates, so divide without a
        // rounding context cannot throw.
        return (rate[1].equals("1") ? amount.multiply(value).divide(new BigDecimal(100)) : value).setScale(2, RoundingMode.HALF_UP);
    }

    /** A recharge or bill payment, from the wallet or from a paid order; the cashback is the table's. */
    private JSONObject recharge(Account account, JSONObject request, boolean fromWallet) throws JSONException {
        // amount is what the operator receives and drives the cashback; paid, which defaults to
        // amount, is what the wallet is checked for and debited.
        BigDecimal amount = amount(request.optString("amount"));
        BigDecimal paid = amount(request.optString("payment_amount", request.optString("amount")));
        // amount() turns unreadable text into zero, so bad input ends here.
        if (amount.signum() <= 0 || paid.signum() <= 0) {
            return status("-2", "Invalid amount");
        }
        if (fromWallet && account.balance.compareTo(paid) < 0) {
            return status("-2", "Low balance");
        }
        String operatorId = request.optString("operator_id");
        // An unknown operator still produces a record, named after its id and using the request's
        // service type.
        String[] operator = OPERATORS.getOrDefault(operatorId, new String[]{"Operator " + operatorId, "", request.optString("service_type")});
        String serviceType = request.optString("service_type");
        if (fromWallet) {
            // Debited before the record is built, and only on the wallet path.
            account.balance = account.balance.subtract(paid);
        }
        // The same sequence number forms the recharge id, TXN id, REF and CB ids.
        String id = String.valueOf(++sequence);
        JSONObject record = new JSONObject().put("customer_id", account.id).put("recharge_id", id).put("operator_id", operatorId)
                .put("operator_name", operator[0]).put("operator", operator[0]).put("operator_image", operator[1])
                .put("icon", operator[1]).put("number", request.optString("number")).put("amount", money(amount))
                .put("recharge_amount", money(amount)).put("status", "1").put("txn_id", "TXN" + id)
                .put("date", now()).put("recharge_date", now()).put("operator_reference", "REF" + id)
                .put("circle_id", request.optString("circle")).put("circle_name", "Delhi").put("service", operator[0])
                .put("service_type", serviceType).put("api_message", "Success");
        // The operator's other fields (billing unit, selections, dates) are kept as the optional details.
        JSONArray fields = parameters(operatorId);
        // Non-number, non-amount fields fill optional1, optional2 and so on in form order; for
        // operator 42 that is bu, connection_type and reading_date.
        for (int index = 0, optional = 0; index < fields.length(); index++) {
            String name = fields.getJSONObject(index).getString("backendName");
            if (!name.equals("number") && !name.equals("amount")) {
                record.put("optional" + (++optional), request.optString(name));
            }
        }
        recharges.add(record);
        // The debit entry is recorded with zero when the payment came through an order, so the tab
        // still lists it.
        entries(account).add(new Entry("TXN" + id, BigDecimal.ZERO, fromWallet ? paid : BigDecimal.ZERO, category(serviceType), "1"));
        // Example: operator 1 with amount 299 from a balance of 1000 leaves 701.00, then the 5.98
        // cashback brings it to 706.98.
        BigDecimal cashback = rate(operatorId, "1", amount);
        if (cashback.signum() > 0) {
            account.balance = account.balance.add(cashback);
            entries(account).add(new Entry("CB" + id, cashback, BigDecimal.ZERO, category(serviceType), "2"));
        }
        return ok("Recharge successful").put("data", record);
    }

    /** The history tab of a payment: bills (electricity, service 4) or recharges. */
    private static String category(String serviceType) {
        // Service 4 goes to tab 2 and every other service to tab 1.
        return serviceType.equals("4") ? "2" : "1";
    }

    private JSONObject recentRecharges(Account account, String serviceType) throws JSONException {
        JSONArray list = new JSONArray();
        // Walks backwards to list the newest first, keeping only the caller's records of that
        // exact service type.
        for (int index = recharges.size() - 1; index >= 0; index--) {
            JSONObject record = recharges.get(index);
            if (record.optString("customer_id").equals(account.id) && record.optString("service_type").equals(serviceType)) {
                list.put(record);
            }
        }
        return ok("Recent").put("data", list);
    }

    private JSONObject rechargeStatus(String rechargeId) throws JSONException {
        // Recharge ids are unique, so the first match is the only one.
        for (JSONObject record : recharges) {
            if (record.optString("recharge_id").equals(rechargeId)) {
                return ok("Status").put("data", new JSONArray().put(record));
            }
        }
        return status("-2", "Recharge not found");
    }

    private JSONObject payPage(Account account, String endpoint, JSONObject request) throws JSONException {
        String orderId = "ORD" + (++sequence);
        String url = "http://127.0.0.1:" + port() + "/pay/" + orderId;
        // The full request is stored so markPaid can replay it once payment arrives.
        orders.put(orderId, new JSONObject().put("customer_id", account.id).put("kind", endpoint)
                .put("amount", request.optString("payment_amount", request.optString("amount"))).put("paid", "0").put("request", request));
        JSONObject links = new JSONObject().put("bhim_link", "upi://pay?tr=" + orderId).put("phonepe_link", "phonepe://pay?tr=" + orderId)
                .put("paytm_link", "paytmmp://pay?tr=" + orderId).put("gpay_link", "tez://upi/pay?tr=" + orderId);
        JSONObject data = new JSONObject().put("url", url);
        // upi_payment nests the app links under upi_intent, the IMB kinds put them at the top
        // level, and gift_card_upi_order gets only the url.
        if (endpoint.equals("upi_payment")) {
            data.put("upi_intent", links);
        } else if (!endpoint.equals("gift_card_upi_order")) {
            for (String key : new String[]{"bhim_link", "phonepe_link", "paytm_link", "gpay_link"}) {
                data.put(key, links.getString(key));
            }
        }
        return ok("Order created").put("data", data);
    }

    private JSONObject payu(Account account, String endpoint, JSONObject request) throws JSONException {
        // The txn id is the order key that the success callback sends back as txnid.
        String txnId = "PAYU" + (++sequence);
        orders.put(txnId, new JSONObject().put("customer_id", account.id).put("kind", endpoint)
                .put("amount", request.optString("payment_amount", request.optString("amount"))).put("paid", "0").put("request", request));
        // The reply echoes the request's amount while the stored order prefers payment_amount;
        // hash is left empty.
        return ok("PayU").put("data", new JSONObject().put("key", "stand-in-key").put("env", "test").put("txn_id", txnId)
                .put("amount", request.optString("amount")).put("success", "http://127.0.0.1:" + port() + "/payu/success")
                .put("hash", "").put("customer", new JSONObject().put("mobile", account.mobile).put("first_name", account.firstName)
                        .put("email", account.email)).put("product_info", endpoint).put("salt", "stand-in-salt"));
    }

    /** PayU's confirmation of a paid transaction. */
    private synchronized void payuConfirm(Map<String, String> fields) {
        // Only a success status settles the order; markPaid itself ignores unknown ids.
        if ("success".equals(fields.get("status"))) {
            markPaid(fields.get("txnid"));
        }
    }

    private List<JSONObject> brands() throws JSONException {
        // Rebuilt on every call, with rates read from commissions at that moment.
        List<JSONObject> brands = new ArrayList<>();
        brands.add(brand("1", "201", "Amazon Pay", "amazon.png"));
        brands.add(brand("2", "202", "Flipkart", "flipkart.png"));
        brands.add(brand("3", "203", "Zomato", "zomato.png"));
        return brands;
    }

    private JSONObject brand(String id, String brandId, String title, String image) throws JSONException {
        // Each brand needs a commissions row under "9" plus its brand id, or rate is null here.
        String[] rate = commissions.get("9" + brandId);
        return new JSONObject().put("id", id).put("brand_id", brandId).put("title", title).put("thumbnail_url", image)
                .put("commission_surcharge", rate[2]).put("type", rate[0]).put("is_flat_percent", rate[1]);
    }

    private JSONObject brandDetails(String brandId) throws JSONException {
        for (JSONObject brand : brands()) {
            if (brand.getString("brand_id").equals(brandId)) {
                // operator_id "9" plus the brand id is the key of the brand's row in the
                // commission table.
                return ok("Brand").put("operator_id", "9" + brandId).put("data", new JSONObject().put("id", brandId)
                        .put("title", brand.getString("title")).put("description", brand.getString("title") + " gift card")
                        .put("thumbnailUrl", brand.getString("thumbnail_url")).put("tncUrl", "http://127.0.0.1:" + port() + "/pay/tnc")
                        .put("minAmount", "100").put("maxAmount", "10000")
                        .put("termsAndConditions", new JSONArray().put("Valid for 12 months").put("Not refundable")));
            }
        }
        return status("-2", "Brand not found");
    }

    /** A voucher of the asked amount, from the wallet (the amount and the table's surcharge) or a paid order. */
    private JSONObject giftCard(Account account, JSONObject request, boolean fromWallet) throws JSONException {
        BigDecimal amount = amount(request.optString("amount"));
        // Brand rates live under "9" plus the brand id in the same table as the operators.
        String operatorId = "9" + request.optString("brand_id");
        // The charge is the amount plus any surcharge: brand 202 with 500 costs 550.00, brand 201
        // with 500 costs 500 and returns a 10.00 cashback.
        BigDecimal charge = amount.add(rate(operatorId, "2", amount));
        if (amount.signum() <= 0) {
            return status("-2", "Invalid amount");
        }
        if (fromWallet && account.balance.compareTo(charge) < 0) {
            return status("-2", "Low balance");
        }
        String id = String.valueOf(++sequence);
        // "GC" plus ten upper-case hex digits from five seed bytes.
        String code = "GC" + hex(RANDOM.generateSeed(5)).toUpperCase(Locale.ROOT);
        String pin = String.format("%06d", RANDOM.nextInt(1_000_000));
        // An unknown brand keeps this title and, lacking a commission row, is charged just the
        // amount.
        String brandTitle = "Gift card";
        for (JSONObject brand : brands()) {
            if (brand.getString("brand_id").equals(request.optString("brand_id"))) {
                brandTitle = brand.getString("title");
            }
        }
        if (fromWallet) {
            account.balance = account.balance.subtract(charge);
        }
        // optional4 carries the card PIN and operator_reference the card code.
        vouchers.add(new JSONObject().put("customer_id", account.id).put("operator_name", brandTitle).put("recharge_date", now())
                .put("status", "1").put("icon", "gift.png").put("recharge_amount", money(amount)).put("operator_reference", code)
                .put("number", request.optString("recipient_number")).put("txn_id", "TXN" + id)
                .put("tnc_url", "http://127.0.0.1:" + port() + "/pay/redeem").put("optional4", pin));
        // The charge lands in tab 5 and is recorded with zero when paid through an order.
        entries(account).add(new Entry("TXN" + id, BigDecimal.ZERO, fromWallet ? charge : BigDecimal.ZERO, "5", "1"));
        BigDecimal cashback = rate(operatorId, "1", amount);
        if (cashback.signum() > 0) {
            account.balance = account.balance.add(cashback);
            entries(account).add(new Entry("CB" + id, cashback, BigDecimal.ZERO, "5", "2"));
        }
        // markPaid stores this whole reply, so place_card_order returns it unchanged.
        return ok("Gift card ordered").put("voucher_id", code).put("card_pin", pin);
    }

    /** The voucher of the customer's gift-card order that PayU confirmed as paid. */
    private JSONObject paidVoucher(Account account, String txnId) {
        JSONObject order = orders.get(txnId);
        // Answers only the order's own customer, and only after markPaid has stored the voucher.
        if (order == null || !order.optString("customer_id").equals(account.id) || !order.has("voucher")) {
            return status("-2", "Payment not received");
        }
        return order.optJSONObject("voucher");
    }

    /** The account whose stored profile photo has this file name. */
    private synchronized Account photoOwner(String file) {
        for (Account account : accounts.values()) {
            // The null check stops a bare "/images/" path from matching accounts that never
            // uploaded, whose photoFile is still empty.
            if (account.photo != null && account.photoFile.equals(file)) {
                return account;
            }
        }
        return null;
    }

    public List<Entry> entries(Account account) {
        // Creates the list on first use, so every caller may add to what it returns.
        return history.computeIfAbsent(account.id, key -> new ArrayList<>());
    }

    private List<Object> select(Account account, JSONObject request) {
        List<Object> found = new ArrayList<>();
        // Service 5 lists the customer's vouchers whatever txn_type says.
        if (request.optString("service_type").equals("5")) {
            for (JSONObject voucher : vouchers) {
                if (voucher.optString("customer_id").equals(account.id)) {
                    found.add(voucher);
                }
            }
            return found;
        }
        for (Entry entry : entries(account)) {
            // With txn_type, entries of that type from every tab match (2 gives all cashbacks);
            // without it, only the tab's txnType 1 entries match, so cashbacks stay out of the
            // tabs.
            boolean match = request.has("txn_type") ? entry.txnType.equals(request.optString("txn_type"))
                    : entry.serviceType.equals(request.optString("service_type")) && entry.txnType.equals("1");
            if (match) {
                found.add(entry);
            }
        }
        return found;
    }

    private JSONObject historyPage(Account account, JSONObject request) throws JSONException {
        JSONArray page = new JSONArray();
        for (Object item : page(select(account, request), request)) {
            // Expects wallet entries, so vouchers (service 5) are listed through voucher_history
            // instead.
            Entry entry = (Entry) item;
            page.put(new JSONObject().put("created_at", entry.date).put("txn_id", entry.txnId)
                    .put("credit_amount", money(entry.credit)).put("debit_amount", money(entry.debit)));
        }
        return ok("History").put("data", page);
    }

    private JSONObject voucherPage(Account account, JSONObject request) throws JSONException {
        JSONArray page = new JSONArray();
        for (Object item : page(select(account, request), request)) {
            // Items go in as selected, so vouchers appear as stored.
            page.put(item);
        }
        return ok("Vouchers").put("data", page);
    }

    private static List<Object> page(List<Object> all, JSONObject request) {
        // A missing offset means 0 and a negative one is raised to 0; non-numeric text throws.
        int offset = Math.max(0, Integer.parseInt(request.optString("offset", "0")));
        // Pages hold ten items: with 30 items, offset 25 gives items 25 to 29 and offset 40 an
        // empty page.
        return all.subList(Math.min(offset, all.size()), Math.min(offset + 10, all.size()));
    }

    private JSONObject referrals(Account account) throws JSONException {
        JSONArray list = new JSONArray();
        for (Account other : accounts.values()) {
            // Compares by identity, so every other account is listed as a referral.
            if (other != account) {
                list.put(new JSONObject().put("photo_file", other.photoFile).put("mobile", other.mobile)
                        .put("first_name", other.firstName).put("last_name", other.lastName).put("registration_date", "2026-01-15 10:30:00"));
            }
        }
        return ok("Referrals").put("data", list);
    }

    private JSONObject addMoneyUpi(Account account, JSONObject request) throws JSONException {
        BigDecimal amount = amount(request.optString("amount"));
        if (amount.signum() <= 0) {
            return status("-2", "Invalid amount");
        }
        // Stored without a request, so markPaid can only take its add_money branch.
        String orderId = "ADD" + (++sequence);
        orders.put(orderId, new JSONObject().put("customer_id", account.id).put("kind", "add_money_upi")
                .put("amount", money(amount)).put("paid", "0"));
        // The link carries the amount with two decimals and the order id as its reference.
        return ok("Order created").put("data", new JSONObject().put("order_id", orderId)
                .put("upi_link", "upi://pay?pa=garrilin@upi&pn=Garrilin&am=" + money(amount) + "&tr=" + orderId));
    }

    private JSONObject addMoneyStatus(String orderId) throws JSONException {
        JSONObject order = orders.get(orderId);
        if (order == null) {
            return status("-2", "Order not found");
        }
        // Only reads the flag; the order is settled by markPaid, never here.
        boolean paid = PAID.equals(order.optString("paid"));
        return ok(paid ? "Money added to wallet" : "Payment not received").put("data", new JSONObject().put("payment_status", paid ? "1" : "0"));
    }

    private String store() {
        // The version sits in the fourth hAyfc div, right after its "Current Version" label.
        return "<html><body><div class=\"hAyfc\"></div><div class=\"hAyfc\"></div><div class=\"hAyfc\"></div>"
                + "<div class=\"hAyfc\"><span>Current Version</span><span><div><span>" + storeVersion
                + "</span></div></span></div></body></html>";
    }

    // ---------------------------------------------------------------- helpers

    private Account byId(String id) {
        // Linear search on the account id, since the map is keyed by mobile number.
        for (Account account : accounts.values()) {
            if (account.id.equals(id)) {
                return account;
            }
        }
        return null;
    }

    private static BigDecimal amount(String text) {
        try {
            // Surrounding spaces are trimmed, and any text that does not parse gives zero, which
            // callers refuse as a non-positive amount.
            return new BigDecimal(text.trim());
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    private static String money(BigDecimal value) {
        // Rounds half up to two places, e.g. 5.985 gives 5.99; toPlainString keeps 1E+3 from
        // printing in exponent form, so it shows 1000.00.
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        // A new formatter per call, as SimpleDateFormat is not thread-safe; the JVM's default time
        // zone applies.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static JSONObject status(String code, String message) {
        // Codes used: 1 success, -1 bad envelope or token, -2 refused request, -4 wrong password,
        // -7 unknown endpoint.
        JSONObject reply = new JSONObject();
        put(reply, "status", code);
        put(reply, "message", message);
        return reply;
    }

    private static JSONObject ok(String message) {
        return status("1", message);
    }

    /**
     * Wraps the checked JSONException so status and markPaid need no throws clause.
     */
    private static void put(JSONObject object, String key, String value) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A 2x2 grey PNG served for every picture the app asks for. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAADklEQVR4nGOYBwYMEAoAM+YHadAjRh8AAAAASUVORK5CYII=");
}

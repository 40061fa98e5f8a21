// Stand-in for the customer-portal server (none can be had here): a small HTTP server over a JSON
// data file, serving the endpoints the app calls. Run alone: PortalServer <port> <data.json>.
package portalstub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The data file holds arrays: workorders (each with CompanyKey, AppKey, AccountNo, WorkOrderNo,
 * WorkorderStatus Incomplete, Reset, Completed or Cancelled), pendingAgreements, accountDocuments,
 * transactions (records of an account), workorderDocuments (with CompanyKey, AppKey, WorkOrderNo),
 * employees (CompanyKey, AppKey, EmployeeNo) and locations (CompanyKey, EmployeeNo, Latitude,
 * Longitude). What the app sends is kept in reschedules, complaints, serviceRequests and bills.
 */
public class PortalServer {
    private final JsonObject data;
    private HttpServer server;

    public PortalServer(String json) {
        data = JsonParser.parseString(json).getAsJsonObject();
        for (String kept : new String[]{"workorders", "pendingAgreements", "accountDocuments", "transactions", "workorderDocuments",
                "employees", "locations", "reschedules", "complaints", "serviceRequests"}) {
            if (!data.has(kept)) {
                data.add(kept, new JsonArray());
            }
        }
        if (!data.has("bills")) {
            data.add("bills", new JsonObject());
        }
    }

    public static void main(String[] args) throws IOException {
        PortalServer portal = new PortalServer(new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8));
        System.out.println("portal on http://127.0.0.1:" + portal.start(Integer.parseInt(args[0])) + "/");
    }

    /** Starts on this machine's loopback; port 0 takes a free one. Returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The whole state, with what the app has sent. */
    public synchronized JsonObject data() {
        return data;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        byte[] body = read(exchange.getRequestBody());
        String name = path.substring(path.lastIndexOf('/') + 1);
        Object reply;
        switch (name) {
            case "GetDashboradDetailsList": {
                JsonArray accounts = array(body);
                JsonObject dashboard = new JsonObject();
                dashboard.add("UpcomingWorkorderDcs", workorders(accounts, "Incomplete"));
                dashboard.add("RecentPendingAgreementDcs", ofAccounts("pendingAgreements", accounts));
                dashboard.add("RecentWorkorderDcs", workorders(accounts, "Completed"));
                JsonArray list = new JsonArray();
                list.add(dashboard);
                reply = list;
                break;
            }
            case "GetWorkorderDetailForAllCompany": {
                JsonArray result = new JsonArray();
                for (JsonElement account : array(body)) {
                    JsonArray one = new JsonArray();
                    one.add(account);
                    result.addAll(workorders(one, account.getAsJsonObject().get("WoStatus").getAsString()));
                }
                reply = result;
                break;
            }
            case "GetPendingAgreements":
                reply = ofAccounts("pendingAgreements", array(body));
                break;
            case "GetAccountDocuments":
                reply = ofAccounts("accountDocuments", array(body));
                break;
            case "GetTransactions":
                reply = ofAccounts("transactions", array(body));
                break;
            case "UpdateWorkOrderFlagToConfirmed": {
                JsonObject order = find("workorders", "CompanyKey", query.get("companyKey"), "AppKey", query.get("appKey"),
                        "WorkOrderNo", query.get("WorkOrderNo"));
                if (order != null) {
                    order.addProperty("IsCustomerConfirmed", "true");
                }
                reply = order != null ? "true" : "false";
                break;
            }
            case "SendLifeStyleRescheduleEmailForUpComingServicesAsync": {
                boolean found = find("workorders", "CompanyKey", query.get("companyKey"), "AppKey", query.get("appKey"),
                        "WorkOrderNo", query.get("workorderNo"), "AccountNo", query.get("accountno")) != null;
                if (found) {
                    data.getAsJsonArray("reschedules").add(new Gson().toJsonTree(query));
                }
                reply = result(found);
                break;
            }
            case "GetEmployeeDetail":
                reply = find("employees", "CompanyKey", query.get("companyKey"), "AppKey", query.get("appKey"),
                        "EmployeeNo", query.get("employeeNo"));
                break;
            case "GetEmployeeOnTheWayLocation":
                reply = find("locations", "CompanyKey", query.get("companyKey"), "EmployeeNo", query.get("EmployeeNo"));
                break;
            case "GetWorkOrderDocuments": {
                JsonArray result = new JsonArray();
                for (JsonElement document : data.getAsJsonArray("workorderDocuments")) {
                    if (matches(document.getAsJsonObject(), "CompanyKey", query.get("companyKey"), "AppKey", query.get("appKey"),
                            "WorkOrderNo", query.get("workorderNo"))) {
                        result.add(document);
                    }
                }
                reply = result;
                break;
            }
            case "GeneratePaymentTokenForMobileService": {
                String token = UUID.randomUUID().toString();
                data.getAsJsonObject("bills").add(token, JsonParser.parseString(new String(body, StandardCharsets.UTF_8)));
                JsonObject result = new JsonObject();
                result.addProperty("PaymentToken", token);
                reply = result;
                break;
            }
            case "Index": {
                JsonElement bill = data.getAsJsonObject("bills").get(query.get("tokenString"));
                String page = bill == null ? "<html><body><h1>Payment error</h1><p>Unknown payment token.</p></body></html>"
                        : "<html><body><h1>Pay bill</h1><p>Work order " + bill.getAsJsonObject().get("EntityNumber").getAsString()
                        + "</p><p>Amount " + bill.getAsJsonObject().get("TransactionAmount") + "</p></body></html>";
                send(exchange, bill == null ? 404 : 200, "text/html", page);
                return;
            }
            case "ServiceComplaintForMobile": {
                JsonObject complaint = multipart(exchange.getRequestHeaders().getFirst("Content-Type"), body);
                JsonObject fields = JsonParser.parseString(complaint.get("lifeStyleServiceComplaintDc").getAsString()).getAsJsonObject();
                boolean found = find("workorders", "CompanyKey", fields.get("CompanyKey").getAsString(),
                        "WorkOrderNo", fields.get("WorkOrderNo").getAsString()) != null;
                if (found) {
                    data.getAsJsonArray("complaints").add(complaint);
                }
                reply = result(found);
                break;
            }
            case "ServiceRequestForMobile": {
                String text = new String(body, StandardCharsets.UTF_8);
                boolean form = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).startsWith("application/x-www-form-urlencoded");
                data.getAsJsonArray("serviceRequests").add(form ? new Gson().toJsonTree(query(text)) : JsonParser.parseString(text));
                reply = result(true);
                break;
            }
            default:
                send(exchange, 404, "text/plain", "not found");
                return;
        }
        if (reply == null) {
            send(exchange, 404, "application/json", "{}");
        } else {
            send(exchange, 200, reply instanceof String ? "text/plain" : "application/json", reply.toString());
        }
    }

    private JsonArray workorders(JsonArray accounts, String status) {
        JsonArray result = new JsonArray();
        for (JsonElement order : ofAccounts("workorders", accounts)) {
            if (status.equals("All") || status.equals(order.getAsJsonObject().get("WorkorderStatus").getAsString())) {
                result.add(order);
            }
        }
        return result;
    }

    /** The records whose CompanyKey and AccountNo (and AppKey, where the record has one) are among the accounts. */
    private JsonArray ofAccounts(String list, JsonArray accounts) {
        JsonArray result = new JsonArray();
        for (JsonElement record : data.getAsJsonArray(list)) {
            for (JsonElement account : accounts) {
                JsonObject a = account.getAsJsonObject();
                if (matches(record.getAsJsonObject(), "CompanyKey", a.get("CompanyKey").getAsString(),
                        "AccountNo", a.get("AccountNo").getAsString())
                        && (!record.getAsJsonObject().has("AppKey") || matches(record.getAsJsonObject(), "AppKey", a.get("AppKey").getAsString()))) {
                    result.add(record);
                    break;
                }
            }
        }
        return result;
    }

    private JsonObject find(String list, String... fieldsAndValues) {
        for (JsonElement record : data.getAsJsonArray(list)) {
            if (matches(record.getAsJsonObject(), fieldsAndValues)) {
                return record.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean matches(JsonObject record, String... fieldsAndValues) {
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            JsonElement value = record.get(fieldsAndValues[i]);
            if (value == null || !value.getAsString().equals(fieldsAndValues[i + 1])) {
                return false;
            }
        }
        return true;
    }

    private static JsonObject result(boolean ok) {
        JsonObject result = new JsonObject();
        result.addProperty("Result", String.valueOf(ok));
        return result;
    }

    /** Text fields as they are; each file part as {filename, type, size}. */
    private static JsonObject multipart(String contentType, byte[] body) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        JsonObject parts = new JsonObject();
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, part.length() - 2);
            String name = headers.replaceAll("(?s).*?; name=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=")) {
                JsonObject file = new JsonObject();
                file.addProperty("filename", headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
                file.addProperty("type", headers.replaceAll("(?s).*Content-Type: ([^\\r\\n]*).*", "$1"));
                file.addProperty("size", content.length());
                parts.add(name, file);
            } else {
                parts.addProperty(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return parts;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return query;
    }

    private static JsonArray array(byte[] body) {
        return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonArray();
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

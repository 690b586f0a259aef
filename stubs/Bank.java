// Stand-in for the bank, which can't be had here: a small HTTP server on localhost that keeps
// accounts and withdrawals in memory and does their bookkeeping for real. It serves the calls that
// the cashier app makes, no more.
// Start it with: java stubs/Bank.java <port> <currency> user:password:balance [user:password:balance ...]

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Bank {
    private static final Pattern AMOUNT = Pattern.compile("\"amount\"\\s*:\\s*\"([^\"]*)\"");

    /** The interface version it reports, libtool-style current:revision:age. */
    public String version = "4:0:0";
    private final String currency;
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Withdrawal> withdrawals = new HashMap<>();
    private final HttpServer server;

    private static class Account {
        final String password;
        BigDecimal balance;

        Account(String password, BigDecimal balance) {
            this.password = password;
            this.balance = balance;
        }
    }

    private static class Withdrawal {
        final String user;
        final BigDecimal amount;
        boolean pending = true;

        Withdrawal(String user, BigDecimal amount) {
            this.user = user;
            this.amount = amount;
        }
    }

    /** Serves on the given port (0 for a free one) of the loopback address, with accounts user:password:balance. */
    public Bank(int port, String currency, String... accounts) throws IOException {
        this.currency = currency;
        for (String account : accounts) {
            String[] parts = account.split(":", 3);
            this.accounts.put(parts[0], new Account(parts[1], new BigDecimal(parts[2])));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        Bank bank = new Bank(Integer.parseInt(args[0]), args[1], Arrays.copyOfRange(args, 2, args.length));
        System.out.println("Bank serving on http://localhost:" + bank.port() + "/");
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            // "", "accounts", user, "withdrawals", id, "confirm" or "abort"
            String[] path = exchange.getRequestURI().getPath().split("/");
            boolean post = exchange.getRequestMethod().equals("POST");
            if (path.length == 2 && path[1].equals("config") && !post) {
                send(exchange, 200, "{\"version\":\"" + version + "\"}");
                return;
            }
            if (path.length < 3 || !path[1].equals("accounts") || path.length > 3 && !path[3].equals("withdrawals")) {
                send(exchange, 404, error("no such endpoint"));
                return;
            }
            Account account = accounts.get(path[2]);
            if (account == null || !authorized(exchange, path[2] + ":" + account.password)) {
                send(exchange, 401, error("wrong username or password"));
            } else if (path.length == 3 && !post) {
                send(exchange, 200, "{\"balance\":\"" + account.balance.abs().toPlainString() + "\",\"currency\":\""
                        + currency + "\",\"debit\":" + (account.balance.signum() < 0) + "}");
            } else if (path.length == 4 && post) {
                create(exchange, path[2], account);
            } else if (path.length == 6 && post && (path[5].equals("confirm") || path[5].equals("abort"))) {
                end(exchange, account, withdrawals.get(path[4]), path[2], path[5].equals("confirm"));
            } else {
                send(exchange, 404, error("no such endpoint"));
            }
        } finally {
            exchange.close();
        }
    }

    private void create(HttpExchange exchange, String user, Account account) throws IOException {
        Matcher matcher = AMOUNT.matcher(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        BigDecimal amount;
        try {
            amount = matcher.find() ? new BigDecimal(matcher.group(1)) : null;
        } catch (NumberFormatException e) {
            amount = null;
        }
        if (amount == null || amount.signum() <= 0) {
            send(exchange, 400, error("the amount must be above zero"));
        } else if (amount.compareTo(account.balance) > 0) {
            send(exchange, 409, error("insufficient funds: the amount is above the balance"));
        } else {
            String id = String.valueOf(withdrawals.size() + 1);
            withdrawals.put(id, new Withdrawal(user, amount));
            String uri = "withdraw://" + exchange.getRequestHeaders().getFirst("Host") + "/" + id;
            send(exchange, 200, "{\"withdrawal_id\":\"" + id + "\",\"withdraw_uri\":\"" + uri + "\"}");
        }
    }

    private void end(HttpExchange exchange, Account account, Withdrawal withdrawal, String user, boolean confirm)
            throws IOException {
        if (withdrawal == null || !withdrawal.user.equals(user)) {
            send(exchange, 404, error("no such withdrawal"));
        } else if (!withdrawal.pending) {
            send(exchange, 409, error("the withdrawal is no longer pending"));
        } else if (confirm && withdrawal.amount.compareTo(account.balance) > 0) {
            send(exchange, 409, error("insufficient funds: the amount is above the balance"));
        } else {
            withdrawal.pending = false;
            if (confirm) {
                account.balance = account.balance.subtract(withdrawal.amount);
            }
            send(exchange, 200, "{}");
        }
    }

    private static boolean authorized(HttpExchange exchange, String credentials) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header != null && header.equals("Basic "
                + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)));
    }

    private static String error(String message) {
        return "{\"error\":\"" + message + "\"}";
    }

    private static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, body.length);
        exchange.getResponseBody().write(body);
    }
}

#!/usr/bin/env python3
# Stand-in for the app's PHP API (/PHP/API/*.php) and the OpenWeatherMap API (/data/2.5/weather), which can't
# be had here. State lives in memory; --data seeds the alerts and weather observations.
import hashlib, json, secrets, sys, time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

users, conversations, messages, reports = [], [], [], []
ok = lambda message, **rest: dict(success=True, message=message, **rest)
fail = lambda message: dict(success=False, message=message)
digest = lambda password: hashlib.sha256(password.encode()).hexdigest()
find = lambda items, **match: [i for i in items if all(i[k] == v for k, v in match.items())]


def signup(b, q):
    if not all(b.get(k) for k in ("name", "email", "password")):
        return fail("Name, email and password are required")
    if find(users, email=b["email"]):
        return fail("Email already registered")
    users.append(dict(id=len(users) + 1, name=b["name"], email=b["email"], hash=digest(b["password"])))
    return ok("Account created for " + b["name"])


def login(b, q):
    user = find(users, email=b.get("email"), hash=digest(b.get("password", "")))
    if not user:
        return fail("Wrong email or password")
    u = user[0]
    return ok("Welcome, " + u["name"], user_id=u["id"], username=u["name"], email=u["email"], token=secrets.token_hex(16))


def create_conversation(b, q):
    conversations.append(dict(id=len(conversations) + 1, alert_id=b["alert_id"], created_by=b["user_id"], created_at=time.ctime()))
    return ok("Conversation created", conversation=conversations[-1])


def send_message(b, q):
    if not b.get("message_text") or not find(conversations, id=b["conversation_id"]):
        return fail("Unknown conversation or empty message")
    messages.append(dict(id=len(messages) + 1, conversation_id=b["conversation_id"], sender_id=b["sender_id"],
                         messageText=b["message_text"], sent_at=time.ctime()))
    return ok("Message sent")


def fetch_messages(b, q):
    cid, last = int(q["conversation_id"]), int(q.get("last_message_id", 0))
    if not find(conversations, id=cid):
        return dict(success=False, error="Conversation %d not found" % cid)
    names = {u["id"]: u["name"] for u in users}
    return dict(success=True, messages=[dict(m, senderName=names.get(m["sender_id"], "Responder"))
                                        for m in find(messages, conversation_id=cid) if m["id"] > last])


def submit_report(b, q):
    reports.append(b)
    return ok("Report #%d (%s, %s) received" % (len(reports), b.get("type"), b.get("urgency")))


def weather(b, q):
    at = float(q["lat"]), float(q["lon"])
    return min(seed["weather"], key=lambda w: (w["lat"] - at[0]) ** 2 + (w["lon"] - at[1]) ** 2)["response"]


routes = dict(signup=signup, login=login, create_conversation=create_conversation, send_message=send_message,
              fetch_messages=fetch_messages, submit_report=submit_report, weather=weather,
              list_conversations=lambda b, q: find(conversations, alert_id=int(q["alert_id"])),
              get_alerts=lambda b, q: seed["alerts"])


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        url = urlparse(self.path)
        route = routes.get(url.path.rsplit("/", 1)[-1].removesuffix(".php"))
        body = json.loads(self.rfile.read(int(self.headers.get("Content-Length") or 0)) or "{}")
        try:
            status, result = (200, route(body, {k: v[0] for k, v in parse_qs(url.query).items()})) if route else (404, fail("Not found"))
        except (KeyError, ValueError) as error:
            status, result = 400, fail("Bad request: %s" % error)
        self.send_response(status)
        self.end_headers()
        self.wfile.write(json.dumps(result).encode())

    do_GET = do_POST


if __name__ == "__main__":
    args = dict(zip(sys.argv[1::2], sys.argv[2::2]))  # --port PORT --data FILE
    seed = json.load(open(args["--data"]))
    ThreadingHTTPServer(("127.0.0.1", int(args["--port"])), Handler).serve_forever()

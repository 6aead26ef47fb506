#!/usr/bin/env python3
"""Stand-in for the app's configuration server, which can't be had here.

It answers the device registration that AppConfig.registerDevice POSTs: it records the device and,
for an account and application that apps.json holds, sends their settings and promo app lists; for
others, success false and empty lists. It also serves the app pictures that imgpath names.

Usage: python3 server.py [PORT]   (listens on 127.0.0.1, port 8080 by default)
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs

HERE = os.path.dirname(os.path.abspath(__file__))
REGISTER_PATH = "/play/admin/json-register-user.php"

with open(os.path.join(HERE, "apps.json")) as f:
    APPS = json.load(f)
devices = {}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        if self.path != REGISTER_PATH:
            return self.send_error(404)
        length = int(self.headers.get("Content-Length", 0))
        form = {k: v[0] for k, v in parse_qs(self.rfile.read(length).decode(), keep_blank_values=True).items()}
        key = "%s/%s" % (form.get("accountCode", ""), form.get("applicationCode", ""))
        devices.setdefault(key, set()).add(form.get("deviceId", ""))
        print("registered device %r for %s (%d devices)" % (form.get("deviceId", ""), key, len(devices[key])), flush=True)
        app = APPS.get(key)
        if app is None:
            answer = {"success": False, "applist": [], "specialapplist": []}
        else:
            base = "http://%s/images/" % self.headers.get("Host", "127.0.0.1")
            lists = {name: [dict(item, imgpath=base + item["imgpath"]) for item in app[name]]
                     for name in ("applist", "specialapplist")}
            answer = dict(app["settings"], success=True, **lists)
        self.send_body(json.dumps(answer).encode(), "application/json")

    def do_GET(self):
        name = os.path.basename(self.path)
        path = os.path.join(HERE, "images", name)
        if not self.path.startswith("/images/") or not os.path.isfile(path):
            return self.send_error(404)
        with open(path, "rb") as f:
            self.send_body(f.read(), "image/png")

    def send_body(self, body, content_type):
        self.send_response(200)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
    print("configuration server on http://127.0.0.1:%d%s" % (port, REGISTER_PATH), flush=True)
    HTTPServer(("127.0.0.1", port), Handler).serve_forever()

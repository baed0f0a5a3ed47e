#!/usr/bin/env python3
"""Stand-in webhook receiver for running the app by hand (not part of the app).

Prints every POST it gets (path and body, JSON pretty-printed when it is JSON) and answers 200.
Usage: python3 stubs/webhook_receiver.py [port]   (default port 8080, binds 127.0.0.1)
Point a WEBHOOK channel at http://127.0.0.1:PORT/ (from an emulator: http://10.0.2.2:PORT/).
"""
import json
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        body = self.rfile.read(int(self.headers.get("Content-Length", 0))).decode("utf-8", "replace")
        try:
            body = json.dumps(json.loads(body), ensure_ascii=False, indent=2)
        except ValueError:
            pass
        print(f"POST {self.path}\n{body}\n", flush=True)
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.end_headers()
        self.wfile.write(b'{"ok": true}')


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
    print(f"webhook receiver listening on http://127.0.0.1:{port}/", flush=True)
    HTTPServer(("127.0.0.1", port), Handler).serve_forever()

# Stand-in for the remote ad-config server: serves this folder's files (02_Alarm/ad_manager.json) on 127.0.0.1.
# Usage: python3 stubs/config-server/server.py [port]   (port 0 picks a free one; the port is printed first)
import functools
import http.server
import os
import sys

handler = functools.partial(http.server.SimpleHTTPRequestHandler, directory=os.path.dirname(os.path.abspath(__file__)))
server = http.server.ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 8089), handler)
print(server.server_address[1], flush=True)
server.serve_forever()

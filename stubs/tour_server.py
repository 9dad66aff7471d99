"""Stand-in for the tour API server, which can't be had here. On localhost:8765 it answers getTourlist
with the tours of the data file (argument, or tours.json beside this) matching the payload's cityId
and categoryType; another apiname gets status 400."""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer

DATA = sys.argv[1] if len(sys.argv) > 1 else os.path.join(os.path.dirname(os.path.abspath(__file__)), 'tours.json')


class TourHandler(BaseHTTPRequestHandler):
    def do_POST(self):
        request = json.loads(self.rfile.read(int(self.headers['Content-Length'])))
        if request.get('apiname') != 'getTourlist':
            return self.send_error(400, 'unknown apiname')
        payload = request['payload']
        with open(DATA, encoding='utf-8') as f:
            tours = [t for t in json.load(f)
                     if t['cityId'] == payload['cityId'] and t['categoryType'] == payload['categoryType']]
        body = json.dumps({'tourList': tours}).encode('utf-8')
        self.send_response(200)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)


HTTPServer(('localhost', 8765), TourHandler).serve_forever()

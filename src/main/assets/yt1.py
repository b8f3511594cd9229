# The streams of one video, for the script plugin. The app puts PROXY = {'http': 'host:port'}
# (or PROXY = {} when no proxy is set) before this script, and the plugin runs it with the video
# id as its first argument (sys.argv[1]). It asks the video site's get_video_info for the id,
# through PROXY when set, and prints each stream as one line fmt|note|resolution|ext|url, the
# output the plugin hands back to the app as "result".
import sys
try:
    from urllib.request import ProxyHandler, build_opener
except ImportError:
    from urllib2 import ProxyHandler, build_opener

reply = build_opener(ProxyHandler(PROXY)).open('http://www.youtube.com/get_video_info?video_id=' + sys.argv[1])
for line in reply.read().decode('utf-8').splitlines():
    if len(line.split('|')) == 5:
        print(line)

<html><head><title>$WDTitle</title></head>
<body><a href="$WDDepthindex.htm">$WDSubtitle</a></body></html>

<html><head><title>$WDTitle</title></head>
<body><img src="$WDDepthlogo.gif"></body></html>

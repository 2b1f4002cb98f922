<html><head><title>$WDTitle</title></head>
<body>
$WDTitle - $WDSubtitle
$WDOmitNews
<p>News</p>
$WDOmitNews
$WDOmitLinks
<p><a href="$WDDepthabout.htm">About</a></p>
$WDOmitLinks
</body></html>

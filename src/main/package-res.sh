#!/bin/sh -e
# Packages res at R.java's ids into target/app.ap_; takes classes.jar out of the AAR $1.
mkdir -p target/ids/values && cd target
awk 'BEGIN { print "<resources>" } END { print "</resources>" } /final class/ { type = $5 }
/static int/ { name = $4; if (type == "style") gsub("_", ".", name)
    print "<public type=\"" type "\" name=\"" name "\" id=\"" substr($6, 1, 10) "\"/>" }' ../src/main/java/com/zalrenia/Seeya/R.java > ids/values/public.xml
aapt package -f -M ../src/main/AndroidManifest.xml -S ../src/main/res -S ids --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk -F app.ap_
jar xf "$1" classes.jar

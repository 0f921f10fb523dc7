#!/bin/sh
# Puts on the class path what Maven leaves off it (the classes of the AAR dependencies), unpacks the
# PullToRefresh apklib, makes R and the resource table with Debian's aapt, and tells Robolectric
# where the manifest and the resources are.
# Usage: prepare.sh <project dir> <target dir>
set -e
base=$1
target=$2
deps=$target/deps
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
unpack() { # <aar> <class folder>
    unzip -p "$1" classes.jar > "$target/aar-classes.jar"
    unzip -o -q "$target/aar-classes.jar" -d "$2"
    rm "$target/aar-classes.jar"
}
for aar in "$deps"/support-*.aar; do unpack "$aar" "$target/classes"; done
for aar in "$deps"/monitor-*.aar "$deps"/espresso-*.aar; do unpack "$aar" "$target/test-classes"; done
rm -rf "$target/apklib"
unzip -o -q "$deps"/library-*.apklib -d "$target/apklib"
aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" -S "$target/apklib/res" \
    --extra-packages com.handmark.pulltorefresh.library \
    -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_"
# The app's own Manifest.java (its JPush permission) is already in src/.
rm "$target/generated-sources/r/com/talrolio/owner/Manifest.java"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.talrolio.owner
PROPS

#!/bin/bash
# Turns the AARs copied by maven-dependency-plugin into something javac/kotlinc/Robolectric can use.
# usage: android-res.sh <basedir> <build dir> <app package>
#  target/aar/main/*.aar  -> classes.jar (+ libs/*.jar) unzipped into target/classes, res/ dirs fed to aapt
#  target/aar/test/*.aar  -> classes unzipped into target/test-classes (e.g. androidx.test:monitor)
#  aapt (v1) -> target/generated-sources/r/**/R.java (app, com.selnolix.*, every library package) and target/app-res.apk
#  writes target/test-classes/com/android/tools/test_config.properties for Robolectric
set -euo pipefail
B=$1; T=$2; APP_PKG=$3
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
X=$T/aar-x; GEN=$T/generated-sources/r
rm -rf "$X" "$GEN"; mkdir -p "$X" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"
resargs=(); pkgs=(com.selnolix.resources com.selnolix.library)
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for aar in "$T"/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    n=$(basename "$aar" .aar)
    [ $scope = test ] && [ -e "$T/aar/main/$n.aar" ] && continue   # already on the main class path
    d=$X/$scope/$n; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$j" ] && unzip -q -o "$j" -d "$out"
    done
    if [ $scope = main ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      resargs+=(-S "$d/res")
      p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | grep -o 'package="[^"]*"' | head -1 | cut -d'"' -f2)
      [ "$p" != "$APP_PKG" ] && pkgs+=("$p")
    fi
  done
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=(); [ -d "$B/src/main/assets" ] && assets=(-A "$B/src/main/assets")
"$AAPT" package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" -I "$FW" \
  -S "$B/src/main/res" "${resargs[@]}" "${assets[@]}" \
  --extra-packages "$extra" \
  -J "$GEN" -F "$T/app-res.apk"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/app-res.apk
android_custom_package=$APP_PKG
PROPS

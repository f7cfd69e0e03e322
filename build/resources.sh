#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the classes of each AAR dependency into the
# class output, compiles the resources of each AAR and of the app with Debian's aapt2, and links
# them against the framework, writing R.java for the app and every library package, and the
# resource APK that Robolectric loads in tests (test_config.properties).
set -euo pipefail
T=$1
ROOT=$(cd "$(dirname "$0")/.." && pwd)
AAPT2=${AAPT2:-/usr/lib/android-sdk/build-tools/debian/aapt2}
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$ROOT/src/main/AndroidManifest.xml
mkdir -p "$T/aar-x" "$T/aar-res" "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/test-config"

unpack() { # unpack <aar> <class output>
  local name dir jar
  name=$(basename "$1" .aar); dir=$T/aar-x/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$1" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
    done
    touch "$dir/.done"
  fi
}

packages=(); overlays=()
for aar in "$T"/aars/*.aar; do
  unpack "$aar" "$T/classes"
  name=$(basename "$aar" .aar); dir=$T/aar-x/$name
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -f "$T/aar-res/$name.zip" ] || "$AAPT2" compile --dir "$dir/res" -o "$T/aar-res/$name.zip"
    overlays+=(-R "$T/aar-res/$name.zip")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
for aar in "$T"/test-aars/*.aar; do [ -f "$aar" ] && unpack "$aar" "$T/test-classes"; done

rm -f "$T/app-res.zip"
"$AAPT2" compile --dir "$ROOT/src/main/res" -o "$T/app-res.zip"
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
"$AAPT2" link -I "$FRAMEWORK" --manifest "$MANIFEST" -o "$T/resources.ap_" \
  --java "$T/generated-sources/r" --auto-add-overlay \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  "${overlays[@]}" -R "$T/app-res.zip"

mkdir -p "$T/test-config/com/android/tools"
cat > "$T/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$MANIFEST
android_custom_package=com.jaltato.customer
PROPS

#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the classes of the libraries' AARs on the class path
# and makes R (and target/resources.apk, which Robolectric reads) with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf "$T/aar-x"
mkdir -p "$T/aar-x" "$T/classes" "$T/test-classes/com/android/tools"

unpack() { # aar, classes dir
  local d="$T/aar-x/$(basename "$1" .aar)"
  unzip -qo "$1" -d "$d"
  local androidx=0; grep -q 'package="androidx' "$d/AndroidManifest.xml" && androidx=1
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ] && [ $androidx = 0 ] && [ "$(unzip -p "$j" | grep -ac 'android/support/')" != 0 ]; then
      # built against the old support library: point it at androidx, as Jetifier does
      java -cp "$T/tools/asm.jar:$T/tools/asm-commons.jar" build/Jetify.java "$j" "$j.x" && mv "$j.x" "$j"
    fi
    if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
  done
}
for a in "$T"/aars/*.aar; do unpack "$a" "$T/classes"; done
for a in "$T"/test-aars/*.aar; do if [ -f "$a" ]; then unpack "$a" "$T/test-classes"; fi; done

bash build/aapt.sh "$T"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.apk
android_custom_package=com.dralafen.hmidphoto
PROPS

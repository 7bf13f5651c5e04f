#!/usr/bin/env bash
# Makes OUT/generated-sources/r (R.java for the app and each library package) and
# OUT/resources.apk from src/main/res and the res of the AARs unpacked in target/aar-x.
set -euo pipefail
cd "$(dirname "$0")/.."
OUT=${1:-target}
FW=/usr/share/android-framework-res/framework-res.apk
res=(); pkgs=()
for d in target/aar-x/*/; do
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
if [ -d stubs/android/res ]; then res=(-S stubs/android/res "${res[@]}"); fi
extra=(); if [ -f stubs/android/packages.txt ]; then extra=($(cat stubs/android/packages.txt)); fi
assets=(); if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
rm -rf "$OUT/generated-sources/r"; mkdir -p "$OUT/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I "$FW" --extra-packages "$(IFS=:; echo "${pkgs[*]} ${extra[*]:-}" | tr ' ' ':' | sed 's/:*$//')" \
  -J "$OUT/generated-sources/r" -F "$OUT/resources.apk"

#!/usr/bin/env bash
# Run by the build (pom.xml): puts each AAR's jars into target/classes, and has Debian's aapt
# write R for the app and for each AAR's package, and the resource package Robolectric loads.
# Usage: bash aapt.sh AAR_DIR TARGET_DIR RESOURCE_APK
set -euo pipefail
aars=$1 out=$2 apk=$3
gen=$out/generated-sources/r
mkdir -p "$out/classes" "$gen"
res=() pkgs=()
for aar in "$aars"/*.aar; do
  d=${aar%.aar}
  rm -rf "$d"
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out/classes" -x 'META-INF/*'
  done
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
  fi
done
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$apk"

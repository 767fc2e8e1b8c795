#!/bin/bash
# Runs in generate-sources: unpacks each AAR that maven-dependency-plugin copied to target/aar,
# puts its classes into target/classes, and runs Debian's aapt over the app's and the AARs'
# resources to make R (target/generated-sources/r) and the resource package (target/resources.ap_).
set -e
cd "$(dirname "$0")/.."
T="${1:-target}"
mkdir -p $T/classes $T/aar-unpacked $T/generated-sources/r
RES_ARGS=()
PKGS=""
for aar in $T/aar/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir=$T/aar-unpacked/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qq -o "$jar" -x 'META-INF/*' -d $T/classes || [ $? -eq 11 ]; fi
    done
    touch "$dir"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    RES_ARGS+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PKGS="$PKGS:$pkg"
done
PKGS="${PKGS#:}:com.pelvatix.mendianbao.common.ui:com.pelvatix.mendianbao.v2.mdbpos"
# aapt takes one -A folder: each AAR's assets/ (fonts of the date picker ...) merged with the app's.
ASSETS=$T/assets-merged
rm -rf $ASSETS; mkdir -p $ASSETS
for dir in $T/aar-unpacked/*/assets; do
  if [ -d "$dir" ]; then cp -r "$dir"/. $ASSETS/; fi
done
[ -d src/main/assets ] && cp -r src/main/assets/. $ASSETS/
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" -A $ASSETS \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$PKGS" \
  -J $T/generated-sources/r -F $T/resources.ap_

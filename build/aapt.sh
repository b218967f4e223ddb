#!/bin/bash
# Unpacks each AAR (its classes go to target/classes, where both compilers and the tests see them),
# then compiles the app's resources with those of every unpacked AAR into one resource apk and writes
# the R class of the app's R packages and of each library (all with the same ids).
set -e
T=target
FW=/usr/share/android-framework-res/framework-res.apk
APP_PKGS=com.milanix.novel.main:com.milanix.novel.book:com.milanix.novel.comic:com.milanix.novel.user:com.milanix.novel.video:com.welbeno.reader:com.novel.app
RES=() ; PKGS=$APP_PKGS
for f in $T/aar-files/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -q -o "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes -x 'META-INF/MANIFEST.MF'; done
  fi
done
for d in $T/aar/*/; do
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && PKGS="$PKGS:$p"
done
# Old aapt reads <id name=".."/> in some libraries' values only as <item type="id" .../>.
find $T/aar -path '*/res/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
mkdir -p $T/generated-sources/r
aapt package -f -m -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  -I $FW -F $T/resources.ap_ --auto-add-overlay --extra-packages "$PKGS"

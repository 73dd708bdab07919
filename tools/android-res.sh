#!/usr/bin/env bash
# Run by exec-maven-plugin (generate-sources) after maven-dependency-plugin copied every
# AAR dependency to target/aars/<groupId>.<artifactId>.aar. Needs: apt-get install aapt android-framework-res
#  1. classes.jar (+ libs/*.jar) of each AAR -> target/classes (on the compile and test class path)
#  2. aapt: R.java for the app, every AAR package and EXTRA_PACKAGES, + target/resources.ap_
#  3. R2.java (ButterKnife style, same final constants) next to each R.java
set -euo pipefail
cd "$(dirname "$0")/.."
# the app's own module packages (each gets R and R2); provider/ keeps its hand-written R
EXTRA_PACKAGES=com.rentetia.qingliu.core:com.rentetia.qingliu.ui:com.rentetia.qingliu.user:com.rentetia.qingliu.challenge:com.rentetia.qingliu.ask:com.rentetia.qingliu.personal:com.rentetia.qingliu.video
FW=/usr/share/android-framework-res/framework-res.apk
GEN=target/generated-sources/r

[ -f "$FW" ] || { echo "$FW missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
rm -rf "$GEN"; mkdir -p "$GEN" target/classes

res=(-S src/main/res)        # first -S wins: app resources override library ones
pkgs=$EXTRA_PACKAGES
for aar in target/aars/*.aar; do
  d=${aar%.aar}; rm -rf "$d"; unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d target/classes; fi
  done
  if [ -n "$(ls -A "$d"/res 2>/dev/null)" ]; then res+=(-S "$d"/res); fi
  pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"/AndroidManifest.xml | head -1)
done
assets=(); if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I "$FW" -J "$GEN" --extra-packages "$pkgs" -F target/resources.ap_

find "$GEN" -name R.java | while read -r r; do
  sed 's/^public final class R {/public final class R2 {/' "$r" > "${r%R.java}R2.java"
done

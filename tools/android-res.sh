#!/usr/bin/env bash
# Turns the AAR dependencies into something javac and Robolectric can use, and runs Debian's aapt:
# library classes go onto the class path (target/classes, test-only ones into target/test-classes),
# R.java is generated for the app and every library package that has resources, and the resource
# APK that Robolectric loads is written to target/android/resources.ap_.
# Usage: android-res.sh TARGET_DIR MANIFEST RES_DIR FRAMEWORK_RES_APK
set -euo pipefail
target=$1 manifest=$2 res=$3 framework=$4
work=$target/android
unpacked=$work/aar
trap 'rm -rf "$work/aar-main" "$work/aar-all"' EXIT
mkdir -p "$unpacked" "$target/classes" "$target/test-classes" "$target/generated-sources/aapt"

resdirs=() packages=()
unpack() { # aar, classes destination
  local aar=$1 dest=$2 name dir pkg jar
  name=$(basename "$aar" .aar); dir=$unpacked/$name
  rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
  done
  if [ -d "$dir/res" ]; then
    # aapt 1 reads neither <id name=""/> in values nor a format on an android: attribute.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
    resdirs+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    if [ -n "$pkg" ] && unzip -p "$dir/classes.jar" 2>/dev/null | grep -a -c "${pkg//.//}/R\\$" >/dev/null; then
      packages+=("$pkg")
    fi
  fi
}
for aar in "$work"/aar-main/*.aar; do unpack "$aar" "$target/classes"; done
for aar in "$work"/aar-all/*.aar; do
  [ -f "$work/aar-main/$(basename "$aar")" ] || unpack "$aar" "$target/test-classes"
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f --auto-add-overlay -M "$manifest" -S "$res" "${resdirs[@]}" \
  -I "$framework" -m -J "$target/generated-sources/aapt" \
  ${extra:+--extra-packages "$extra"} -F "$work/resources.ap_"

#!/usr/bin/env bash
# Android part of the Maven build (run by exec-maven-plugin in generate-sources):
# unpacks the AARs that maven-dependency-plugin copied to target/aars, puts their classes on the
# class path (target/classes), links the app's and the libraries' resources with Debian's aapt
# (com.galmevio.shifu.R with final ids, target/resources.ap_ for Robolectric) and writes each library's
# R class from its R.txt.
set -euo pipefail
BASE="$1"; TARGET="$2"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
UNPACKED="$TARGET/aar-unpacked"; GEN="$TARGET/generated-sources/r"
rm -rf "$UNPACKED" "$GEN"
mkdir -p "$UNPACKED" "$GEN" "$TARGET/classes" "$TARGET/test-classes/com/android/tools"

RES_ARGS=()
for aar in "$TARGET"/aars/*.aar; do
  name=$(basename "$aar" .aar); dir="$UNPACKED/$name"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$TARGET/classes"
  for lib in "$dir"/libs/*.jar; do [ -f "$lib" ] && unzip -q -o "$lib" -d "$TARGET/classes"; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 reads what aapt2 accepts in a few other forms
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr) format="[^"]*" (name="android:[^"]*")#\1 \2#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
    find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    RES_ARGS+=(-S "$dir/res")
  fi
done

aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res" "${RES_ARGS[@]}" \
  -I "$FRAMEWORK" -J "$GEN" --output-text-symbols "$TARGET" -F "$TARGET/resources.ap_"

# Library R classes: each AAR's symbols with the values aapt gave them (non-final, as libraries have)
for rtxt in "$UNPACKED"/*/R.txt; do
  dir=$(dirname "$rtxt"); [ -s "$rtxt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ "$pkg" != "com.galmevio.shifu" ] || continue
  echo "$pkg $rtxt"
done | sort | awk '{a[$1]=a[$1]" "$2} END {for (p in a) print p a[p]}' | while read -r pkg files; do
  out="$GEN/$(echo "$pkg" | tr . /)/R.java"; mkdir -p "$(dirname "$out")"
  # shellcheck disable=SC2086
  awk -v pkg="$pkg" -f "$BASE/tools/r-from-symbols.awk" "$TARGET/R.txt" $files > "$out"
done

cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$TARGET/resources.ap_
android_custom_package=com.galmevio.shifu
PROPS

rm -rf "$TARGET/aars"

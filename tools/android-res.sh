#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the classes of the library AARs into the build's classes,
# links src/main/res with the AARs' resources by Debian's aapt 1 against framework-res.apk, keeping every number of
# the committed R.java, and writes the test configuration that Robolectric reads.
# Usage: bash tools/android-res.sh BUILD_DIR
set -euo pipefail
B=$(mkdir -p "$1" && cd "$1" && pwd)
cd "$(dirname "$0")/.."
APP=src/main/java/com/quadatro/blessedgoods/R.java
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. unpack the AARs once; their classes go into the build's classes folder, which every class path of the build holds
if [ ! -f "$B/classes/aars.stamp" ] || [ -n "$(find "$B/aars" -name '*.aar' -newer "$B/classes/aars.stamp")" ]; then
  rm -rf "$B/aar"; mkdir -p "$B/aar" "$B/classes"
  for f in "$B"/aars/*.aar; do
    d="$B/aar/$(basename "$f" .aar)"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$B/classes"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$B/classes"; done
  done
  touch "$B/classes/aars.stamp"
fi

# 2. library res, with the three forms aapt 2 takes and aapt 1 does not rewritten
rm -rf "$B/res" && mkdir -p "$B/res"
S=(); PKGS=()
for d in "$B"/aar/*/; do
  n=$(basename "$d")
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  cp -r "$d/res" "$B/res/$n"; S+=(-S "$B/res/$n")
  find "$B/res/$n" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"( )?/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
  find "$B/res/$n" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
done

# 3. the app's res plus values/public.xml from R.java (missing resources skipped) and every id of R.java
rm -rf "$B/app-res" && cp -r src/main/res "$B/app-res"
python3 - "$APP" "$B/app-res" <<'PY'
import os, re, sys, glob
rjava, res = sys.argv[1], sys.argv[2]
values = "".join(open(f, encoding="utf-8").read() for f in glob.glob(res + "/values*/*.xml"))
files = {os.path.splitext(os.path.basename(f))[0] + "/" + os.path.basename(os.path.dirname(f)).split("-")[0]
         for f in glob.glob(res + "/*/*")}
pub, ids, kind = [], [], None
for line in open(rjava, encoding="utf-8"):
    m = re.search(r"class (\w+) \{", line)
    if m: kind = m.group(1); continue
    m = re.search(r"int (\w+)=(0x[0-9a-f]+);", line)
    if not m: continue
    name, num = m.groups()
    if kind == "id":
        ids.append(name)
    elif kind == "style":
        found = re.search(r'<style name="(%s)"' % name.replace("_", "[._]"), values)
        if not found: continue
        name = found.group(1)
    elif name + "/" + kind not in files and not re.search(r'<%s name="%s"' % (kind, name), values):
        continue
    pub.append('  <public type="%s" name="%s" id="%s"/>' % (kind, name, num))
with open(res + "/values/public.xml", "w") as f:
    f.write("<resources>\n" + "\n".join(pub) + "\n</resources>\n")
with open(res + "/values/ids_r.xml", "w") as f:
    f.write("<resources>\n" + "\n".join('  <item type="id" name="%s"/>' % n for n in ids) + "\n</resources>\n")
PY

# 4. link: resources.ap_ for Robolectric, R classes of the libraries (the app keeps its committed R.java)
rm -rf "$B/generated-sources/aapt" && mkdir -p "$B/generated-sources/aapt"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S "$B/app-res" "${S[@]}" -I "$FRAMEWORK" \
  -J "$B/generated-sources/aapt" -F "$B/resources.ap_" --extra-packages "$(IFS=:; echo "${PKGS[*]}")"
rm -f "$B/generated-sources/aapt/com/quadatro/blessedgoods/R.java"

mkdir -p "$B/test-classes/com/android/tools"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.quadatro.blessedgoods\n' \
  "$B/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > "$B/test-classes/com/android/tools/test_config.properties"

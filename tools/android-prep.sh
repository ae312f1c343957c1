#!/usr/bin/env bash
# generate-sources: AAR classes.jar -> target/(test-)classes; merged manifest; aapt v1 -> R.java
# (app + every AAR package) + resources.ap_; Robolectric's test_config.properties.
set -euo pipefail
B=$1; PKG=$2; APPID=$3; T=$B/target; A=$T/android; FW=/usr/share/android-framework-res/framework-res.apk
[ -f $FW ] && command -v aapt >/dev/null || { echo "apt-get install aapt android-framework-res" >&2; exit 1; }
rm -rf "$A" "$T/generated-sources/r" "$T/aars/main" "$T/aars/test"
mkdir -p "$A/res" "$A/man" "$A/assets" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
pkgs=(); S=(); n=0
for sc in main test; do
  out=$T/classes; [ $sc = test ] && out=$T/test-classes
  for f in "$T/aars/$sc-aar"/*.aar; do
    [ -f "$f" ] || continue; n=$((n+1)); nm=$(basename "$f" .aar); d=$T/aars/$sc/$nm
    mkdir -p "$d" "$out"; unzip -qo "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && { unzip -qqo "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/versions/*' 'module-info.class' -d "$out" || [ $? = 11 ]; }
    done
    [ -f "$d/AndroidManifest.xml" ] && cp "$d/AndroidManifest.xml" "$A/man/$(printf %03d $n).xml"
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      r=$A/res/$(printf %03d $n)-$nm; cp -r "$d/res" "$r"; S+=(-S "$r")
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
      [ -n "$p" ] && [ "$p" != "$PKG" ] && pkgs+=("$p")
      # framework-res.apk is API 29: drop -v30+ variants and android:lStar (androidx.core >= 1.7)
      find "$r" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
    fi
  done
done
python3 - "$A" "$B/src/main/AndroidManifest.xml" "$PKG" "$APPID" <<'PY'
import sys, os, re, glob, xml.etree.ElementTree as ET
A, src, pkg, appid = sys.argv[1:5]
# aapt v1 (Android 10) vs aapt2-era AAR syntax
for lib in sorted(os.listdir(A + "/res")):
    files = glob.glob(f"{A}/res/{lib}/*/*.xml")
    mac = {m[0]: m[1].strip() for f in files if "/values" in f
           for m in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', open(f).read(), re.S)}
    for f in files:
        t = o = open(f).read()
        t = re.sub(r'<attr name="android:lStar"\s*/>|\sandroid:lStar="[^"]*"', "", t)
        if "/values" in f:
            t = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', "", t, flags=re.S)
            t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
            t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
            t = re.sub(r'(<dimen name="[^"]+">)\s*[\d.]+%\s*(</dimen>)', r'\g<1>0dp\2', t)
            def dedupe(m):
                seen, out = set(), []
                for x in re.split(r"(?=<attr )", m.group(0)):
                    k = re.match(r'<attr name="([^"]+)"\s*/>', x)
                    if k and k.group(1) in seen: x = x[k.end():]
                    elif k: seen.add(k.group(1))
                    out.append(x)
                return "".join(out)
            t = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, t, flags=re.S)
        else:
            t = t.replace('"@id/', '"@+id/')  # aapt v1 wants ids declared before use
        for _ in range(3): t = re.sub(r"@macro/([\w.]+)", lambda m: mac.get(m[1], m[0]), t)
        if t != o: open(f, "w").write(t)
# merged manifest: app + <application> children and permissions of every AAR
AN, TL = "http://schemas.android.com/apk/res/android", "http://schemas.android.com/tools"
ET.register_namespace("android", AN); ET.register_namespace("tools", TL)
key = lambda e: (e.tag, e.get("{%s}name" % AN))
root = ET.parse(src).getroot(); app = root.find("application")
for e in root.iter():
    if e.get("{%s}name" % AN, "").startswith("."): e.set("{%s}name" % AN, pkg + e.get("{%s}name" % AN))
have = {key(e) for e in app} | {key(e) for e in root}
for f in sorted(os.listdir(A + "/man")):
    lib = ET.fromstring(open(f"{A}/man/{f}").read().replace("${applicationId}", appid))
    kids = [e for e in lib if e.tag in ("uses-permission", "permission")]
    kids += list(lib.find("application") if lib.find("application") is not None else [])
    for e in kids:
        if key(e) in have: continue
        have.add(key(e)); (root.insert(0, e) if "permission" in e.tag else app.append(e))
for e in root.iter():
    for k in [k for k in e.attrib if k.startswith("{%s}" % TL)]: del e.attrib[k]
root.set("package", appid)  # as a build's merged manifest: the application id, class names in the namespace
ET.ElementTree(root).write(f"{A}/AndroidManifest.xml", encoding="utf-8", xml_declaration=True)
PY
# app res first (wins), then libraries in dependency order; public.xml pins the app's ids
# packages of the app that use R.x.y without an R of their own (imported or unqualified): aapt writes one there too
pkgs+=(app app.injection2 app.listeners app.newsletters2 app.res app.resources app.strings app.theme app.widgets
  be.galtavia.audioplayer be.galtavia.newsfeed config newsletter notification profile.mandatory pushmanager resources
  settings settings.ui theme usecases.page usersettings xb)
aapt package -f -m --custom-package "$PKG" --auto-add-overlay --no-version-vectors --min-sdk-version 24 --target-sdk-version 34 \
  -M "$A/AndroidManifest.xml" -I $FW -S "$B/src/main/res" "${S[@]}" -A "$A/assets" \
  -J "$T/generated-sources/r" --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" \
  -F "$A/resources.ap_" --output-text-symbols "$A"
# lStar was stripped: alias X_android_lStar to X_lStar (core's ColorStateListItem declares both)
find "$T/generated-sources/r" -name R.java -print0 | xargs -0 sed -i -E \
  's/^(\s*)public static (final )?int (\w+)_lStar\s*=\s*(\w+);/&\n\1public static final int \3_android_lStar=\4;/'
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$A/AndroidManifest.xml
android_merged_assets=$A/assets
android_resource_apk=$A/resources.ap_
android_custom_package=$PKG
EOF
echo "android-prep: ${#pkgs[@]} AAR packages with res, R.java files: $(find "$T/generated-sources/r" -name R.java | wc -l)"

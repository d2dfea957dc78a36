#!/usr/bin/env bash
# Android build step run by Maven (exec-maven-plugin, phase generate-sources), after
# maven-dependency-plugin copied every AAR to target/aars/ (compile+runtime scope)
# and target/test-aars/ (test-only scope).
#  1. puts each AAR's classes.jar (and libs/*.jar) on the class path by unzipping it into
#     target/classes (test-only AARs into target/test-classes);
#  2. rewrites what aapt v1 / API 29 cannot read in each AAR's res/ (aapt1_fixups), compiles
#     src/main/res plus every AAR's res/ with Debian's aapt (v1) against the API-29
#     framework-res.apk into ONE target/resources.ap_ and R.java for the app package, and writes
#     a small R.java for every library package from that library's R.txt;
#  3. gives the app's R a nested R.ViewId (= R.id) and writes an R for each other package the app's
#     code reads R from (APP_R_PKGS), whose nested classes extend the app's: the same ids;
#  4. writes com/android/tools/test_config.properties so Robolectric finds manifest + resources;
#  5. copies src/main/java, less the files listed in build/excluded.txt, to target/main-src (the
#     compilers' source root).
# Usage: android-res.sh BASEDIR TARGETDIR FRAMEWORK_RES_APK
set -euo pipefail
BASE=$(cd "$1" && pwd)
TARGET=$2
FRAMEWORK=${3:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p "$TARGET"
TARGET=$(cd "$TARGET" && pwd)
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
APP_ASSETS=$BASE/src/main/assets
GEN=$TARGET/generated-sources/r
APK=$TARGET/resources.ap_

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK: apt-get install -y android-framework-res" >&2; exit 1; }

# 1. explode each .aar to target/aar-x/<name>/ (once per name), then put its
#    classes.jar (and libs/*.jar) on the class path by unzipping it into the class dir
# Rewrite aapt2-era syntax in a library's res/values*/ that aapt v1 rejects:
#  <id name="x"/>                              -> <item type="id" name="x"/>  ("Found tag id where item is expected")
#  <attr format="dimension" name="android:x"/> -> <attr name="android:x"/>   ("Attribute "android:x" has already been defined")
#  <dimen name="x">30%</dimen>                  -> <item name="x" type="dimen" format="fraction">30%</item>  ("Fraction types not allowed")
#  "@id/x" in layouts/xml (forward reference)  -> "@+id/x"
aapt1_fixups() {
  local d=$1
  [ -d "$d/res" ] || return 0
  find "$d/res" -path '*/values*/*.xml' -type f -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
  # layouts etc. that use @id/x before the @+id/x that defines it (aapt v1: "No resource found
  # that matches the given name"): make every id reference a creating one
  find "$d/res" -name '*.xml' -type f ! -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
  expand_macros "$d"
  api29_fixups "$d"
}
# <macro name="m">value</macro> (aapt2 only; material 1.8+: "Found tag macro where item is
# expected"): substitute @macro/m by its value in the library's XML, then drop the definitions
expand_macros() {
  local d=$1 defs=$d/.macros.txt sedf=$d/.macros.sed i
  grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$d/res" --include='*.xml' > "$defs" || true
  [ -s "$defs" ] || return 0
  sed -E -e 's/[&\\~]/\\&/g' \
         -e 's#<macro name="([^"]+)">([^<]*)</macro>#s~@macro/\1([^A-Za-z0-9_.]|$)~\2\\1~g#' "$defs" > "$sedf"
  for i in 1 2 3 4; do # macros may name macros; only files that still say @macro/
    { grep -rlZ --include='*.xml' '@macro/' "$d/res" || true; } | xargs -0 -r sed -i -E -f "$sedf"
  done
  find "$d/res" -path '*/values*/*.xml' -type f -print0 | xargs -0 -r sed -i -E -e '/<macro name="[^"]+">[^<]*<\/macro>/d'
}
# Make resources of libraries built for API 30+ link against the API-29 framework-res.apk:
#  - drop resource dirs qualified -v30 and up (they name framework resources API 29 lacks, e.g.
#    @android:color/system_neutral1_1000 in material's values-v31); the runtime falls back to the
#    unqualified ones;
#  - android:lStar (API 31), in core's ColorStateListItem styleable, becomes the app attr
#    android_lStar, so R.styleable.ColorStateListItem_android_lStar still exists for core's code;
#    android:lStar="..." attributes in color XML are removed.
api29_fixups() {
  local d=$1 q
  for q in "$d"/res/*-v*; do
    [ -d "$q" ] || continue
    if [[ $(basename "$q") =~ -v([0-9]+)($|-) ]] && (( BASH_REMATCH[1] >= 30 )); then rm -rf "$q"; fi
  done
  find "$d/res" -path '*/values*/*.xml' -type f -print0 | xargs -0 -r sed -i -E \
    -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar"/>#g'
  find "$d/res" -name '*.xml' -type f ! -path '*/values*' -print0 | xargs -0 -r sed -i -E \
    -e 's#[[:space:]]android:lStar="[^"]*"##g'
}
explode() { # $1 = dir of .aar files, $2 = where to explode, $3 = destination class dir
  local aars=$1 out=$2 dest=$3 f d j
  mkdir -p "$out" "$dest"
  [ -d "$aars" ] || return 0
  # drop exploded AARs that this build no longer resolves
  for d in "$out"/*/; do
    if [ -d "$d" ] && [ ! -f "$aars/$(basename "$d").aar" ]; then rm -rf "$d"; fi
  done
  for f in "$aars"/*.aar; do
    [ -f "$f" ] || continue
    d=$out/$(basename "$f" .aar)
    if [ ! -d "$d" ]; then # names carry the version, and released AARs never change
      # explode + fix up in a temp dir, so a failed run leaves nothing half-patched behind
      rm -rf "$d" "$d.tmp"; mkdir -p "$d.tmp"
      unzip -o -q "$f" -d "$d.tmp"
      aapt1_fixups "$d.tmp"
      mv "$d.tmp" "$d"
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      # keep META-INF/*.kotlin_module: kotlinc needs them to see top-level (extension) functions
      unzip -o -q "$j" -d "$dest"
    done
  done
  rm -rf "$dest/module-info.class" "$dest/META-INF/versions" "$dest/META-INF/MANIFEST.MF"
}
explode "$TARGET/aars" "$TARGET/aar-x" "$TARGET/classes"
explode "$TARGET/test-aars" "$TARGET/test-aar-x" "$TARGET/test-classes"

# 2. aapt: app res first (first -S wins), then the compat attrs, then every AAR with a non-empty res/
COMPAT_RES=$TARGET/aapt-compat/res
mkdir -p "$COMPAT_RES/values"
cat > "$COMPAT_RES/values/aapt_compat_attrs.xml" <<'XML'
<?xml version="1.0" encoding="utf-8"?>
<resources>
    <!-- stands in for android:lStar (API 31), see api29_fixups -->
    <attr name="android_lStar" format="float" />
</resources>
XML
RES_ARGS=(-S "$APP_RES" -S "$COMPAT_RES")
SYMS=$TARGET/r-txt
rm -rf "$SYMS"; mkdir -p "$SYMS/pkgs"
FULL_R_PKGS=() # libraries without an R.txt get a full copy of the app's R
for d in "$TARGET"/aar-x/*/; do
  m=$d/AndroidManifest.xml
  [ -f "$m" ] || continue
  p=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$m" | head -n1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "${d%/}/res")
  fi
  [ -n "$p" ] || continue
  if [ -f "$d/R.txt" ]; then
    [ -s "$d/R.txt" ] && cat "$d/R.txt" >> "$SYMS/pkgs/$p.txt"
  elif [ -d "$d/res" ]; then
    FULL_R_PKGS+=("$p")
  fi
done
# extra R packages of the app itself (its code imports these R classes too): full copies
EXTRA_R_PKGS=$(printf '%s\n' "${FULL_R_PKGS[@]}" | sed '/^$/d' | sort -u | paste -sd: -)

ASSET_ARGS=()
[ -d "$APP_ASSETS" ] && ASSET_ARGS=(-A "$APP_ASSETS")
EXTRA_ARGS=()
[ -n "$EXTRA_R_PKGS" ] && EXTRA_ARGS=(--extra-packages "$EXTRA_R_PKGS")

rm -rf "$GEN" "$APK"
mkdir -p "$GEN"
# aapt v1 / API 29 knows only Q's foreground service types: it reads the manifest without the later
# "specialUse" (API 34); Robolectric reads the manifest itself (test_config.properties)
AAPT_MANIFEST=$TARGET/aapt-compat/AndroidManifest.xml
sed -e 's/ android:foregroundServiceType="specialUse"//' "$MANIFEST" > "$AAPT_MANIFEST"
aapt package -f -m --auto-add-overlay \
  -M "$AAPT_MANIFEST" \
  -I "$FRAMEWORK" \
  "${RES_ARGS[@]}" \
  "${ASSET_ARGS[@]}" \
  "${EXTRA_ARGS[@]}" \
  --output-text-symbols "$SYMS" \
  -J "$GEN" \
  -F "$APK"

# Library R classes: only the symbols each library lists in its R.txt, with the numbers aapt gave
# them in the app (AGP does the same); a full copy of the app's R per library package would be
# ~40k lines each and makes javac take most of the build.
MISSING=0
for t in "$SYMS"/pkgs/*.txt; do
  [ -f "$t" ] || continue
  pkg=$(basename "$t" .txt)
  out=$GEN/${pkg//.//}
  mkdir -p "$out"
  awk -v pkg="$pkg" '
    FNR == NR {                       # the app R.txt: "int type name 0x7f..." / "int[] styleable name { ... }"
      v = $0
      if ($1 == "int[]") sub(/^[^{]*/, "", v); else v = $4
      full[$2 " " $3] = v; next }
    {
      key = $2 " " $3
      if (key in done) next
      done[key] = 1
      if (key in full) v = full[key]; else { miss++; v = ($1 == "int[]") ? "{ }" : "0" }
      if (!($2 in body)) order[++n] = $2
      body[$2] = body[$2] "        public static final " $1 " " $3 " = " v ";\n" }
    END {
      print "package " pkg ";"
      print "public final class R {"
      for (i = 1; i <= n; i++) { print "    public static final class " order[i] " {"; printf "%s", body[order[i]]; print "    }" }
      print "}"
      if (miss) print miss > "/dev/stderr" }' "$SYMS/R.txt" "$t" > "$out/R.java" 2> "$out/.missing"
  if [ -s "$out/.missing" ]; then MISSING=$((MISSING + $(cat "$out/.missing"))); fi
  rm -f "$out/.missing"
done

# the packages besides the app's whose R the code reads (com.bytedance.R.id is the app's R.id too;
# org.litepal.R is the LitePal stand-in's, see stubs/org/litepal)
APP_R_PKGS="app app.core app.applock app.res2 applock com.bytedance com.rc.features.notificationmanager
  com.rc.features.quadalia.jalrorel com.rc.features.wifiaccelerator com.talrolor.fox.securityscanner
  notificationmanager notifications oa org.fentavik org.litepal quadalia res"
# 3. R.ViewId and the app's other R packages: the app's nested classes lose "final", so that each
#    can be extended and its static fields read through the subclass (the same constants)
APP_PKG=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -n1)
R_JAVA=$GEN/${APP_PKG//.//}/R.java
sed -i -E 's/^(    public static) final class ([a-z]+) \{/\1 class \2 {/' "$R_JAVA"
sed -i '$d' "$R_JAVA"
echo "    public static final class ViewId extends id {}" >> "$R_JAVA"
echo "}" >> "$R_JAVA"
NESTED=$(sed -n -E 's/^    public static class ([a-z]+) \{/\1/p' "$R_JAVA")
for pkg in $APP_R_PKGS; do
  out=$GEN/${pkg//.//}
  mkdir -p "$out"
  { echo "package $pkg;"
    echo "/** The app's R under another package name (written by build/android-res.sh). */"
    echo "public final class R {"
    for n in $NESTED; do echo "    public static final class $n extends $APP_PKG.R.$n {}"; done
    echo "}"; } > "$out/R.java"
done

# 4. Robolectric's build-system API file, on the test class path
CFG_DIR=$TARGET/test-classes/com/android/tools
mkdir -p "$CFG_DIR"
cat > "$CFG_DIR/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PKG
EOF
echo "android-res.sh: $(( ${#RES_ARGS[@]} / 2 )) res dirs; R.java for $APP_PKG, full copies for ${EXTRA_R_PKGS:-none}, $(ls "$SYMS"/pkgs | wc -l) library R classes from R.txt ($MISSING symbols not in the app R, set to 0)"

# 5. the compilers' source root: src/main/java less the files not yet in the build
SRC=$TARGET/main-src
rm -rf "$SRC"; cp -r "$BASE/src/main/java" "$SRC"
{ grep -v -e '^#' -e '^[[:space:]]*$' "$BASE/build/excluded.txt" || true; } | while read -r f; do rm -f "$SRC/$f"; done

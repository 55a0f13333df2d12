#!/bin/sh
# Android resource step for the Maven build (run by exec-maven-plugin in generate-sources).
#  - unpacks every AAR listed by dependency:build-classpath (target/aar/{main,all}.txt),
#    puts its classes.jar (+ libs/*.jar) into target/classes (compile/runtime AARs)
#    or target/test-classes (test-only AARs);
#  - compiles app res + all AAR res with Debian's aapt v1 against the API-29 framework-res
#    into target/resources.ap_ and R.java for the app package and every AAR package with a
#    non-empty R.txt (same ids everywhere), then javac's those R classes into target/classes;
#  - writes com/android/tools/test_config.properties for Robolectric (binary resources).
# Usage: aapt-build.sh <project basedir> <app package>
set -eu
BASE=$(cd "$1" && pwd)
PKG=$2
T=$BASE/target
X=$T/aar
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
JAVAC=${JAVA_HOME:+$JAVA_HOME/bin/}javac
command -v "$AAPT" >/dev/null 2>&1 || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: apt-get install -y android-framework-res" >&2; exit 1; }

GEN=$T/generated-sources/r
ASSETS=$T/merged-assets
APPRES=$T/res-app
rm -rf "$X/x" "$GEN" "$ASSETS" "$APPRES"
mkdir -p "$X/x" "$GEN" "$ASSETS" "$T/classes" "$T/test-classes/com/android/tools"

# aapt v1 does not know the res/navigation type: stage the app res with navigation*/ moved to
# xml*/ and @navigation/ references rewritten; R.navigation is added back to R.java below.
cp -R "$BASE/src/main/res" "$APPRES"
NAVS=""
for nd in "$APPRES"/navigation*; do
  [ -d "$nd" ] || continue
  xd=$APPRES/xml${nd##*/navigation}
  mkdir -p "$xd"
  for f in "$nd"/*.xml; do n=${f##*/}; NAVS="$NAVS ${n%.xml}"; mv "$f" "$xd/"; done
  rmdir "$nd"
done
# aapt v1 rejects forward references (@id/x before the @+id/x that declares it; aapt2 allows them):
# turn every @id/ in non-values xml into @+id/.
find "$APPRES" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#@navigation/#@xml/#g' -e 's#"@id/#"@+id/#g' {} +

# aapt v1 knows the API-29 framework, which has no foregroundServiceType "specialUse" (API 34): it reads
# a copy without it (Robolectric reads the manifest itself).
mkdir -p "$T/aapt"
sed 's# android:foregroundServiceType="specialUse"##' "$BASE/src/main/AndroidManifest.xml" > "$T/aapt/AndroidManifest.xml"

RES_ARGS=""
PKGS=""
i=0
for aar in $(tr ':' ' ' < "$X/all.txt"); do
  case "$aar" in *.aar) ;; *) continue ;; esac
  i=$((i + 1))
  d=$X/x/$i-$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  if tr ':' '\n' < "$X/main.txt" | grep -qxF "$aar"; then out=$T/classes; else out=$T/test-classes; fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$out"; fi
  done
  if [ -d "$d/assets" ]; then cp -R "$d/assets/." "$ASSETS/"; fi
  if [ -d "$d/res" ]; then
    # aapt v1 compatibility: <id> shorthand, re-declared android: attrs with a format,
    # and android:lStar (API 31, absent from API-29 framework-res) -> local attr 'android_lStar',
    # which keeps the field name R.styleable.ColorStateListItem_android_lStar that androidx.core reads.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' {} +
    RES_ARGS="$RES_ARGS -S $d/res"
  fi
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    case ":$PKGS:" in *":$p:"*) ;; *) [ "$p" = "$PKG" ] || PKGS="$PKGS:$p" ;; esac
  fi
done
rm -rf "$T/classes/module-info.class" "$T/classes/META-INF/versions" "$T/test-classes/module-info.class" "$T/test-classes/META-INF/versions"
if [ -d "$BASE/src/main/assets" ]; then cp -R "$BASE/src/main/assets/." "$ASSETS/"; fi

# app res first: with several -S the first match wins; --auto-add-overlay lets library-only resources in.
"$AAPT" package -f -m --auto-add-overlay \
  -M "$T/aapt/AndroidManifest.xml" -I "$FW" \
  -S "$APPRES" $RES_ARGS -A "$ASSETS" \
  ${PKGS:+--extra-packages "${PKGS#:}"} \
  -J "$GEN" -F "$T/resources.ap_"

if [ -n "$NAVS" ]; then
  for r in $(find "$GEN" -name R.java); do
    awk -v navs="$NAVS" '
      BEGIN { n = split(navs, a, " "); for (i = 1; i <= n; i++) want[a[i]] = 1 }
      FNR == NR { if ($0 ~ /static final class [a-z]+ *\{/) { c = $0; sub(/.*class /, "", c); sub(/ *\{.*/, "", c) }
                  if (c == "xml" && match($0, /int [A-Za-z0-9_]+=/)) { nm = substr($0, RSTART + 4, RLENGTH - 5); if (nm in want) nav = nav $0 "\n" }
                  last = FNR; next }
      FNR == last { printf "    public static final class navigation {\n%s    }\n", nav }
      { print }' "$r" "$r" > "$r.tmp" && mv "$r.tmp" "$r"
  done
fi
"$JAVAC" -nowarn -Xlint:-options -encoding UTF-8 --release 8 -d "$T/classes" $(find "$GEN" -name R.java)

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
PROPS
echo "aapt-build: $i AARs, R for $PKG$PKGS"

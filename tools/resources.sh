#!/bin/bash
# Resource step of the Maven build (run by maven-antrun-plugin in generate-sources):
#  1. unpacks each AAR that maven-dependency-plugin copied to $OUT/aars, puts its classes.jar (and libs/*.jar)
#     into $OUT/classes (the compile and test class path), and mends the aapt-v1-incompatible syntax of its res/;
#  2. runs Debian's aapt over src/main/res plus every AAR's res (all ids pre-declared) to make the app's R.java
#     and $OUT/resources.ap_;
#  3. writes one small R per library package (its nested classes extend the app R's, same resource table);
#  4. writes com/android/tools/test_config.properties for Robolectric.
# Usage: resources.sh BASEDIR BUILDDIR MODE   (MODE: part or all; a change of mode empties $OUT/classes)
set -euo pipefail
BASE=$1
OUT=$2
MODE=${3:-part}
APP_PKG=com.pelratec.mancosa
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# R classes kept as source in src/main/java: no generated R for these packages.
KEEP_R="androidx.cardview com.google.android.gms.maps"

AARS=$OUT/aars
EXT=$OUT/aar
CLS=$OUT/classes
GEN=$OUT/generated-sources/r
TRES=$OUT/generated-test-resources
IDS=$OUT/res-ids

if [ -f "$OUT/compile-mode" ] && [ "$(cat "$OUT/compile-mode")" != "$MODE" ]; then
  rm -rf "$CLS" "$OUT/maven-status"
fi
mkdir -p "$EXT" "$CLS" "$GEN" "$TRES/com/android/tools" "$IDS/values"
echo "$MODE" > "$OUT/compile-mode"

fix_res() { # $1 = res dir of an unpacked AAR
  local res=$1
  # API 30+ folders (framework-res here is API 29)
  find "$res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
  local f
  for f in $(find "$res" -path '*/values*/*.xml' -type f); do
    sed -i -E \
      -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
      -e 's#(<attr format="[^"]*") (name="android:[^"]*")#<attr \2#g' \
      -e '/<macro /d' \
      -e '/<attr name="android:lStar" *\/>/d' \
      "$f"
    # fraction <dimen>s become fraction-valued dimen items
    sed -i -E 's#<dimen name="([^"]*)">([^<]*%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' "$f"
  done
}

# 1. AARs (BUILD/aars is copied anew by each build: an AAR no longer there is unpacked no more)
for d in "$EXT"/*/; do
  d=${d%/}
  if [ ! -f "$AARS/$(basename "$d").aar" ]; then
    rm -rf "$d" "$CLS" "$OUT/maven-status"
    mkdir -p "$CLS"
  fi
done
for a in "$AARS"/*.aar; do
  n=$(basename "$a" .aar)
  d=$EXT/$n
  size=$(stat -c %s "$a")
  if [ ! -f "$d/.done" ] || [ "$(cat "$d/.done")" != "$size" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$a" -d "$d"
    [ -d "$d/res" ] && fix_res "$d/res"
    echo "$size" > "$d/.done"
    rm -f "$CLS/.aar-$n"
  fi
  if [ ! -f "$CLS/.aar-$n" ]; then
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$CLS" -x "META-INF/*" 2>/dev/null || true
    done
    touch "$CLS/.aar-$n"
  fi
done

# Library res dirs, a library before its dependencies (first -S wins in aapt).
order() {
  for p in material constraintlayout appcompat glide; do ls -d "$EXT"/*$p-[0-9]* 2>/dev/null || true; done
  ls -d "$EXT"/*/ | sed 's#/$##'
}
LIBRES=()
declare -A seen
for d in $(order); do
  [ -n "${seen[$d]:-}" ] && continue
  seen[$d]=1
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && LIBRES+=(-S "$d/res")
done

APPRES=$BASE/src/main/res
ASSETS=$BASE/src/main/assets
MANIFEST=$BASE/src/main/AndroidManifest.xml

# 2. aapt, only when an input changed
sig=$( { find "$APPRES" "$MANIFEST" "$ASSETS" -printf '%p %T@ %s\n' 2>/dev/null || true; find "$AARS" -printf '%p %s\n';
         md5sum "$0"; } | sort | md5sum | cut -d' ' -f1)
if [ -f "$OUT/resources.ap_" ] && [ -f "$OUT/res.sig" ] && [ "$(cat "$OUT/res.sig")" = "$sig" ]; then
  exit 0
fi
rm -f "$OUT/res.sig"

# every @id/ and @+id/ declared up front (aapt v1 wants an id declared before use)
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_.]+' "$APPRES" $(printf '%s\n' "${LIBRES[@]}" | grep -v '^-S$') 2>/dev/null \
    | sed -E 's#@\+?id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$IDS/values/ids.xml"

# aapt v1 wants attr as the first type, or type 0x01 empty; the R classes kept as source fix attr at 0x04
# (public.xml), so every type present gets a fixed type id here, leaving 0x01 empty.
python3 - "$IDS/values/public_types.xml" "$APPRES" $(printf '%s\n' "${LIBRES[@]}" | grep -v '^-S$' | tac) <<'PY'
import os, re, sys
out, dirs = sys.argv[1], sys.argv[2:]
fixed = {'attr': 0x04, 'color': 0x06, 'dimen': 0x07, 'id': 0x0a, 'style': 0x14}
order = ['anim', 'animator', 'bool', 'drawable', 'font', 'integer', 'interpolator', 'layout', 'menu', 'mipmap',
         'plurals', 'raw', 'string', 'array', 'transition', 'xml']
slots = [t for t in range(2, 0x17) if t not in fixed.values()]
typeid = dict(zip(order, slots))
tags = {'string': 'string', 'string-array': 'array', 'integer-array': 'array', 'array': 'array',
        'plurals': 'plurals', 'integer': 'integer', 'bool': 'bool', 'drawable': 'drawable', 'fraction': 'fraction'}
names = {}
for d in dirs:
    for sub in sorted(os.listdir(d)):
        t = sub.split('-')[0]
        p = os.path.join(d, sub)
        if t != 'values':
            for f in sorted(os.listdir(p)):
                names.setdefault(t, f.split('.')[0])
            continue
        for f in sorted(os.listdir(p)):
            if not f.endswith('.xml'):
                continue
            x = open(os.path.join(p, f), encoding='utf-8', errors='replace').read()
            x = re.sub(r'<!--.*?-->', '', x, flags=re.S)
            for m in re.finditer(r'<([a-z-]+)\s([^>]*)>', x):
                tag, attrs = m.group(1), m.group(2)
                n = re.search(r'\bname="([^"]+)"', attrs)
                if not n:
                    continue
                t = tags.get(tag)
                if tag == 'item':
                    ty = re.search(r'\btype="([^"]+)"', attrs)
                    t = ty.group(1) if ty else None
                if t:
                    names.setdefault(t, n.group(1))
nxt = 0x17
lines = []
for t in sorted(names, key=lambda t: typeid.get(t, 99)):
    if t in fixed:
        continue
    if t not in typeid:
        typeid[t] = nxt
        nxt += 1
    lines.append('  <public type="%s" name="%s" id="0x7f%02x0000"/>' % (t, names[t], typeid[t]))
open(out, 'w').write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(lines) + '\n</resources>\n')
PY

ASSET_ARGS=()
[ -d "$ASSETS" ] && ASSET_ARGS=(-A "$ASSETS")
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK" \
  -S "$APPRES" "${LIBRES[@]}" -S "$IDS" "${ASSET_ARGS[@]}" \
  -J "$GEN" -F "$OUT/resources.ap_"

APP_R=$GEN/${APP_PKG//.//}/R.java
# nested R classes are made extendable for the library R classes below
sed -i -E 's/public static final class ([A-Za-z_]+) \{/public static class \1 {/' "$APP_R"
# android:lStar (API 31, not in the API 29 framework aapt compiles against) was dropped from the AARs' res;
# it goes back into the styleable that androidx.core reads it through, with its framework id.
python3 - "$APP_R" <<'PY'
import re, sys
path = sys.argv[1]
r = open(path).read()
def add_attr(r, styleable, name, ident):
    m = re.search(r'(public static final int\[\] %s = \{)([^}]*)(\};)' % styleable, r)
    if not m or re.search(r'%s_%s *=' % (styleable, name), r):
        return r
    ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
    pos = sum(1 for i in ids if i < ident)
    new = sorted(ids + [ident])
    body = '\n            ' + ', '.join('0x%08x' % i for i in new) + '\n        '
    r = r[:m.start()] + m.group(1) + body + m.group(3) + r[m.end():]
    r = re.sub(r'(public static final int %s_\w+ *= *)(\d+);' % styleable,
               lambda k: k.group(1) + str(int(k.group(2)) + (1 if int(k.group(2)) >= pos else 0)) + ';', r)
    r = r.replace(m.group(1), 'public static final int %s_%s=%d;\n        %s' % (styleable, name, pos, m.group(1)), 1)
    return r
r = add_attr(r, 'ColorStateListItem', 'android_lStar', 0x01010647)
open(path, 'w').write(r)
PY
types=$(grep -oE 'public static class [A-Za-z_]+' "$APP_R" | awk '{print $4}')

# 3. one R per library package
for d in "$EXT"/*/; do
  pkg=$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | sed -E 's/package="(.*)"/\1/')
  [ -z "$pkg" ] || [ "$pkg" = "$APP_PKG" ] && continue
  case " $KEEP_R " in *" $pkg "*) continue ;; esac
  [ -s "$d/R.txt" ] || [ -d "$d/res" ] || continue
  f=$GEN/${pkg//.//}/R.java
  [ -f "$f" ] && continue
  mkdir -p "$(dirname "$f")"
  {
    echo "package $pkg;"
    echo
    echo "/** Generated by tools/resources.sh: this library's R reads the app's resource table. */"
    echo "public final class R {"
    for t in $types; do
      echo "    public static final class $t extends $APP_PKG.R.$t {}"
    done
    echo "}"
  } > "$f"
done

# 4. Robolectric's resource config
{
  echo "android_merged_manifest=$MANIFEST"
  echo "android_resource_apk=$OUT/resources.ap_"
  echo "android_custom_package=$APP_PKG"
  [ -d "$ASSETS" ] && echo "android_merged_assets=$ASSETS"
} > "$TRES/com/android/tools/test_config.properties"

echo "$sig" > "$OUT/res.sig"

#!/usr/bin/env bash
# Stands in for the Android Gradle plugin's resource steps (run by Maven at generate-sources):
# unpacks the AARs that Maven resolved, puts their classes on the class path, rewrites the parts of
# their resources that Debian's aapt1 rejects, and compiles the app's and the libraries' resources
# into target/resources.ap_, with an R.java for every library package. The app's own R.java is the
# checked-in one; res/values/public.xml pins its ids.
set -euo pipefail
framework=$1
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aars" "$t/android-extra" "$t/generated-sources/r"
mkdir -p "$t/aars" "$t/classes" "$t/test-classes" "$t/generated-sources/r" "$t/android-extra/res/values"

unpack() { # $1 = aar, $2 = classes dir; prints the unpacked folder
  local d="$t/aars/$(basename "$1" .aar)"
  unzip -qo "$1" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$2"
  done
  rm -f "$2/module-info.class"
  echo "$d"
}

main_aars=$(tr ':' '\n' < "$t/aars-main.txt")
res_args=()
packages=()
for aar in $main_aars; do
  d=$(unpack "$aar" "$t/classes")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
for aar in $(tr ':' '\n' < "$t/aars-test.txt"); do
  grep -qxF "$aar" <<<"$main_aars" || unpack "$aar" "$t/test-classes" >/dev/null
done

# The rewrites aapt1 needs, on the unpacked copies only.
python3 - "$t/aars" <<'EOF'
import os, re, sys
files = [os.path.join(r, f) for r, _, fs in os.walk(sys.argv[1]) for f in fs
         if f.endswith('.xml') and os.sep + 'res' + os.sep in os.path.join(r, f)]
macros = {}
for f in files:
    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
        macros[name] = value.strip()
for f in files:
    s = old = open(f, encoding='utf-8').read()
    if os.path.basename(os.path.dirname(f)).startswith('values'):
        s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'(<attr) format="[^"]*" (name="android:[^"]+")', r'\1 \2', s)
        s = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', s)
        s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
    else:
        s = s.replace('"@id/', '"@+id/')
    s = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], s)
    if s != old:
        open(f, 'w', encoding='utf-8').write(s)
EOF

# Framework symbols newer than framework-res (API 29) that the libraries name: a tiny package named
# android declares them at their real ids, read from android-all.
aapt dump resources "$framework" 2>/dev/null |
  sed -n 's/.*spec resource 0x[0-9a-f]* android:\([a-z]*\/[A-Za-z0-9_.]*\):.*/\1/p' > "$t/android-extra/known.txt"
for type in attr color; do
  javap -cp "$(cat "$t/android-all.txt")" -constants "android.R\$$type" > "$t/android-extra/R-$type.txt"
done
python3 - "$t/aars" "$t/android-extra" <<'EOF'
import os, re, sys
aars, extra = sys.argv[1:]
known = set(open(f'{extra}/known.txt').read().split())
used = set()
for r, _, fs in os.walk(aars):
    for f in fs:
        if f.endswith('.xml') and os.sep + 'res' + os.sep in os.path.join(r, f):
            s = open(os.path.join(r, f), encoding='utf-8').read()
            used |= {f'{t}/{n}' for t, n in re.findall(r'@android:(\w+)/([\w.]+)', s)}
            used |= {f'attr/{n}' for n in re.findall(r'(?:\?android:(?:attr/)?|name="android:|\sandroid:)(\w+)', s)}
out = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
for sym in sorted(used - known):
    t, n = sym.split('/')
    value = int(re.search(rf' {n} = (-?\d+);', open(f'{extra}/R-{t}.txt').read()).group(1))
    out.append(f'<public type="{t}" name="{n}" id="0x{value & 0xffffffff:08x}"/>')
    out.append(f'<attr name="{n}" format="float"/>' if t == 'attr' else f'<color name="{n}">#000000</color>')
open(f'{extra}/res/values/values.xml', 'w').write('\n'.join(out + ['</resources>']) + '\n')
EOF
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$t/android-extra/AndroidManifest.xml"
# aapt warns at each use of those newer symbols; the warnings are dropped.
quiet_aapt() {
  aapt "$@" 2>&1 | { grep -vE 'ResourceType W|Package not found for resource #0101' || true; }
}
quiet_aapt package -f -x -M "$t/android-extra/AndroidManifest.xml" -I "$framework" -S "$t/android-extra/res" -F "$t/android-extra/android-extra.ap_"

quiet_aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml \
  -I "$framework" -I "$t/android-extra/android-extra.ap_" -S src/main/res "${res_args[@]}" \
  -J "$t/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$t/resources.ap_"
rm -f "$t/generated-sources/r/com/galletec/xsgjbanjilugzijilu/R.java"

# Robolectric finds the compiled resources and the manifest through this file.
mkdir -p "$t/test-classes/com/android/tools"
{
  echo "android_resource_apk=$PWD/$t/resources.ap_"
  echo "android_merged_manifest=$PWD/src/main/AndroidManifest.xml"
} > "$t/test-classes/com/android/tools/test_config.properties"


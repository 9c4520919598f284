#!/bin/bash
# Build step (run by pom.xml in generate-sources): copies the sources less left-out.txt, unpacks the
# AARs that Maven copied, makes R for every package that the code imports R from, the resource
# package that Robolectric reads, and Robolectric's test_config.properties.
set -e
cd "$(dirname "$0")/.."
# The sources less the files named in left-out.txt.
rm -rf target/src-main target/classes; mkdir -p target/src-main
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' \
  | grep -vxF -f ../../../left-out.txt | tar cf - -T -) | (cd target/src-main && tar xf -)
# kapt doesn't run here: list the Kotlin classes marked @AutoService for ServiceLoader, as its processor would.
rm -rf target/generated-resources/services; mkdir -p target/generated-resources/services/META-INF/services
python3 - target/src-main target/generated-resources/services/META-INF/services <<'PY'
import os, re, sys
for root, _, files in os.walk(sys.argv[1]):
    for f in files:
        if not f.endswith('.kt'): continue
        s = open(os.path.join(root, f), errors='replace').read()
        for m in re.finditer(r'@AutoService\((\w+)::class\)\s*(?:@\w+\s*)*(?:\w+\s+)*?class\s+(\w+)', s):
            imp = re.search(r'^import\s+([\w.]+\.' + m.group(1) + r')\s*$', s, re.M)
            pkg = re.search(r'^package\s+([\w.]+)', s, re.M)
            if imp and pkg:
                open(os.path.join(sys.argv[2], imp.group(1)), 'a').write(pkg.group(1) + '.' + m.group(2) + '\n')
PY
A=target/aar
JETIFY=()
for f in $A/files/*.aar; do
  n=$(basename "$f" .aar); d=$A/${n%%__*}/${n#*__}
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    # aapt 1 reads no <id name="x"/> in values.
    [ -d "$d/res" ] && find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' {} +
    [ -f "$d/classes.jar" ] || (mkdir -p "$d/empty" && jar cf "$d/classes.jar" -C "$d/empty" .)
    # A library built against the support library is jetified, as the Android Gradle plugin does.
    [[ $n != androidx.* ]] && unzip -p "$d/classes.jar" '*.class' | grep -aq 'android/support/' && JETIFY+=("$d/classes.jar")
  fi
done
[ ${#JETIFY[@]} = 0 ] || java -cp 'target/build-tools/*' tools/Jetify.java "${JETIFY[@]}"
RES=(-S src/main/res)
PKGS=$(tr '\n' ':' < tools/r-packages.txt)
for d in $A/*/*; do
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  if [ -f "$d/AndroidManifest.xml" ] && [ -d "$d/res" ]; then
    PKGS+=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1):
  fi
done
touch $A/unpacked
R=target/generated-sources/r
rm -rf $R; mkdir -p $R src/main/assets
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $R -F target/resources.ap_ \
  --extra-packages "${PKGS%:}"
# The code also reads view ids through R.ViewIds and R.IdRes, the same table as R.id.
python3 - "$R" <<'PY'
import os, re, sys
for root, _, files in os.walk(sys.argv[1]):
    for f in files:
        p = os.path.join(root, f); s = open(p).read()
        m = re.search(r'    public static final class id \{.*?\n    \}\n', s, re.S)
        if m:
            extra = m.group(0).replace('class id {', 'class ViewIds {') + m.group(0).replace('class id {', 'class IdRes {')
            s = s[:m.end()] + extra + s[m.end():]
            open(p, 'w').write(s)
PY
C=target/generated-test-resources/robolectric/com/android/tools
mkdir -p $C
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.eltatro.train\n' \
  "$PWD/target/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $C/test_config.properties

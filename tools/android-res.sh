#!/usr/bin/env bash
# Unpacks the Android libraries (AARs) that Maven copied to TARGET/aar: their classes go to
# TARGET/classes, their resources are linked with the app's by Debian's aapt against the framework
# (API 29), which writes the R classes and the resource table that Robolectric reads.
set -euo pipefail
target=$1
framework=/usr/share/android-framework-res/framework-res.apk
x=$target/aar-x
rm -rf "$x" "$target/generated-sources/r"
mkdir -p "$x" "$target/classes/com/android/tools" "$target/generated-sources/r"
res=()
packages=com.alnoto.tcoev
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$x/$name"
  for jar in "$x/$name"/classes.jar "$x/$name"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -x 'META-INF/*' -d "$target/classes" 2>/dev/null || [ $? -eq 11 ]; fi
  done
  if [ -d "$x/$name/res" ] && [ -n "$(ls -A "$x/$name/res")" ]; then
    # aapt 1 knows ids declared as <item type="id">, not as <id>.
    find "$x/$name/res" -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/' {} +
    res+=(-S "$x/$name/res")
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/$name/AndroidManifest.xml" | head -1)
    # androidx.cardview.R is kept in the source tree.
    [ "$package" != androidx.cardview ] && packages=$packages:$package
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$framework" -J "$target/generated-sources/r" --extra-packages "$packages" -F "$target/resources.ap_"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(realpath "$target/resources.ap_")
android_custom_package=com.welvara.myhyundai
PROPS
# The stand-in for the protection runtime's native library (stubs/native), built for this machine.
jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
mkdir -p "$target/native"
gcc -shared -fPIC -O1 -I"$jdk/include" -I"$jdk/include/linux" stubs/native/ahope_c.c -o "$target/native/libahope_c.so"

#!/usr/bin/env bash
# Called by exec-maven-plugin (generate-sources) after dependency:build-classpath wrote
# target/aars.txt, the project's AARs in Maven's resolution order. Args: basedir builddir.
#  1. unzips each AAR; its classes.jar (and libs/*.jar) go into target/classes, which is on the
#     class path of kotlinc, javac and surefire alike;
#  2. compiles src/main/res + every AAR's res/ with Debian's aapt into target/resources.ap_, and
#     writes the app's R.java;
#  3. gives every library package whose classes use their own R, plus com.karumi.dexter and
#     com.unity3d.ads, an R whose nested classes extend the app's (same ids everywhere);
#  4. writes com/android/tools/test_config.properties for Robolectric;
#  5. makes the stand-in server's self-signed certificate and the trust store the tests use.
set -euo pipefail
base=$1 out=$2 app=com.whatsgrouplinks.org
fw=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$fw" ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi
aars=$out/aar gen=$out/generated-sources/r cls=$out/classes cfg=$out/test-classes/com/android/tools
rm -rf "$aars" "$gen"
mkdir -p "$aars" "$gen" "$cls" "$cfg"
res=(-S "$base/src/main/res") pkgs=()
IFS=: read -ra list < "$out/aars.txt" || true   # the file has no final newline
for aar in "${list[@]}"; do
  d=$aars/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$cls"; fi
  done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n '/package="/{s/.*package="\([^"]*\)".*/\1/p;q}' "$d/AndroidManifest.xml")
  [ -n "$p" ] && pkgs+=("$p")
done
# first -S wins on a clash; --auto-add-overlay takes in what only the later ones define
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$fw" \
  "${res[@]}" -J "$gen" -F "$out/resources.ap_"
r=$gen/${app//.//}/R.java
sed -i 's/public static final class /public static class /' "$r"
types=$(sed -n 's/^ *public static class \([a-z]*\) {.*/\1/p' "$r")
printf '%s/R$\n' "${pkgs[@]//.//}" > "$aars/r-patterns"
used=$(find "$cls" -name '*.class' -print0 | xargs -0 cat | grep -aoF -f "$aars/r-patterns" | sed 's#/R\$$##; s#/#.#g' | sort -u || true)
for p in $used com.karumi.dexter com.unity3d.ads; do
  [ "$p" = "$app" ] && continue
  mkdir -p "$gen/${p//.//}"
  { echo "package $p;"; echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $app.R.$t {}"; done
    echo "}"; } > "$gen/${p//.//}/R.java"
done
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$base/src/main/AndroidManifest.xml" "$out/resources.ap_" "$app" > "$cfg/test_config.properties"
if [ ! -f "$out/stub-trust.p12" ]; then
  keytool -genkeypair -keystore "$out/stub-keystore.p12" -storetype PKCS12 -storepass changeit \
    -alias stub -keyalg RSA -validity 3650 -dname CN=stub \
    -ext SAN=dns:gist.githubusercontent.com,dns:groups-api.example,dns:chat.whatsapp.com,dns:localhost
  keytool -exportcert -keystore "$out/stub-keystore.p12" -storepass changeit -alias stub -file "$out/stub.cer"
  keytool -importcert -noprompt -keystore "$out/stub-trust.p12" -storetype PKCS12 -storepass changeit \
    -alias stub -file "$out/stub.cer"
fi

#!/usr/bin/env bash
# Run by Maven in generate-sources. $1: the main AARs, $2: the test AARs, each list split by ':'.
# Unpacks each AAR's classes into target/classes (test-only ones into target/test-classes), then
# runs aapt once over the app's and the AARs' resources: R.java for every package, and the .ap_
# that Robolectric reads.
set -e
cd "$(dirname "$0")"
rm -rf target/aar target/generated-sources/r
mkdir -p target/aar target/classes target/test-classes target/generated-sources/r
res=() packages=()
unpack() { # unpack AAR_PATH CLASSES_DIR
	local dir=target/aar/$(basename "$1" .aar)
	unzip -qo "$1" -d "$dir"
	[ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2"
	[ -d "$dir/res" ] && res+=(-S "$dir/res")
	packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
}
IFS=: read -ra main <<< "${1:-}"
IFS=: read -ra test <<< "${2:-}"
for aar in "${main[@]}"; do unpack "$aar" target/classes; done
for aar in "${test[@]}"; do
	[[ ":${1:-}:" == *":$aar:"* ]] || unpack "$aar" target/test-classes
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
	-A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
	-J target/generated-sources/r -F target/resources.ap_ --extra-packages "$extra"

#!/usr/bin/env bash
# Maven puts no AAR on a class path: unpack each AAR's classes into the output folders and link
# src/main/res with every AAR's res through Debian's aapt, making R for the app and each library.
# Arguments: the target folder, framework-res.apk.
set -euo pipefail
target=$1 framework=$2
base=$(cd "$target/.." && pwd)
work=$target/aar
rm -rf "$work" && mkdir -p "$work" "$target/classes" "$target/test-classes" "$target/res" "$target/generated-sources/r"
res=(-S "$base/src/main/res") packages=()
unpack() { # aar, folder its classes go to
	local dir=$work/$(basename "$1" .aar)
	mkdir -p "$dir" && (cd "$dir" && jar xf "$1")
	for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
		[ -f "$jar" ] && (cd "$2" && jar xf "$jar")
	done
	if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
		res+=(-S "$dir/res")
		packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
	fi
}
for aar in "$target"/aars/main/*.aar; do unpack "$aar" "$target/classes"; done
for aar in "$target"/aars/test/*.aar; do
	[ -f "$target/aars/main/$(basename "$aar")" ] || unpack "$aar" "$target/test-classes"
done
rm -rf "$target/classes/META-INF" "$target/test-classes/META-INF"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" "${res[@]}" \
	${extra:+--extra-packages "$extra"} -J "$target/generated-sources/r" -F "$target/res/resources.ap_"

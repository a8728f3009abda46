#!/bin/bash
# Build step run by pom.xml (exec-maven-plugin).
#   build-res.sh TARGET FRAMEWORK_APK   unpacks the AARs that maven-dependency-plugin copied
#       (classes into target/classes or target/test-classes) and runs aapt over src/main/res and
#       the AARs' res: R.java for the app and each library package, and target/resources.ap_.
#   build-res.sh TARGET --drop-committed-bindings   deletes the bindings butterknife-compiler made
#       for classes whose *_ViewBinding.java is committed, so the committed ones are built.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")" && pwd)
bk="$target/generated-sources/bk"

if [ "${2:-}" = --drop-committed-bindings ]; then
    [ -d "$bk" ] || exit 0
    (cd "$bk" && find . -name '*_ViewBinding.java') | while read -r f; do
        if [ -f "$base/src/main/java/$f" ]; then rm -f "$bk/$f"; fi
    done
    exit 0
fi
framework=$2
rm -rf "$bk"

unpack() { # $1 aar folder, $2 classes folder
    local aar name dir
    for aar in "$target/aar/$1"/*.aar; do
        [ -e "$aar" ] || continue
        name=$(basename "$aar" .aar)
        dir="$target/aar/x/$1/$name"
        if [ ! -d "$dir" ]; then
            mkdir -p "$dir"
            unzip -q -o "$aar" -d "$dir"
        fi
        mkdir -p "$2"
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then
                unzip -qq -o "$jar" -d "$2" -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]
            fi
        done
    done
}
unpack main "$target/classes"
unpack test "$target/test-classes"

res_args=(-S "$base/src/main/res")
packages=()
for dir in "$target"/aar/x/main/*/; do
    if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    if [ -n "$pkg" ]; then packages+=("$pkg"); fi
done
mkdir -p "$target/generated-sources/r"
packages+=(com.dorsatix.library com.androidkun.xtablayout)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    "${res_args[@]}" --extra-packages "$extra" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"

#!/usr/bin/env bash
# The backend stand-in's TLS certificate for api.example (self-signed), and a trust store that
# holds it, for the tests' JVM (javax.net.ssl.trustStore). Made once per build directory.
set -euo pipefail
dir="$1"
key="$dir/stand-in-key.p12"
trust="$dir/stand-in-trust.p12"
[ -f "$key" ] && [ -f "$trust" ] && exit 0
mkdir -p "$dir"
rm -f "$key" "$trust" "$dir/stand-in.cer"
keytool -genkeypair -alias api -keyalg RSA -keysize 2048 -validity 3650 -dname CN=api.example \
    -ext SAN=dns:api.example -storetype PKCS12 -keystore "$key" -storepass changeit -keypass changeit
keytool -exportcert -rfc -alias api -keystore "$key" -storepass changeit -file "$dir/stand-in.cer"
keytool -importcert -noprompt -alias api -file "$dir/stand-in.cer" -storetype PKCS12 -keystore "$trust" -storepass changeit

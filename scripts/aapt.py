#!/usr/bin/env python3
"""The Android build steps that Maven lacks, run by pom.xml before the compilers: puts the AARs'
classes on the class paths, compiles the app's and the AARs' resources with Debian's aapt (v1) into
target/app.apk (assets too), writes com.xyz.taro.R and each library's R, and points Robolectric at
the apk."""
import glob, io, os, re, subprocess, zipfile

T = 'target'
GEN = T + '/generated-sources/r'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
NO_R = {'androidx.cardview'}  # its R.java is committed with ids of its own


def unpack_jars(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for n in z.namelist():
            if n == 'classes.jar' or n.startswith('libs/') and n.endswith('.jar'):
                zipfile.ZipFile(io.BytesIO(z.read(n))).extractall(dest)


def drop_android_format(m):
    tag = m.group(0)
    return re.sub(r'\s+format="[^"]*"', '', tag) if 'name="android:' in tag else tag


def dedupe_styleable(m):
    seen = set()

    def once(a):
        name = re.search(r'name="([^"]*)"', a.group(0)).group(1)
        if name in seen:
            return ''
        seen.add(name)
        return a.group(0)
    return re.sub(r'<attr\b[^>]*?/>|<attr\b[^>]*[^/]>.*?</attr>', once, m.group(0), flags=re.S)


def fix_values(text, macros):
    """Rewrites what aapt v1 can't read in a library's values."""
    text = re.sub(r'<!--.*?-->', '', text, flags=re.S)
    text = re.sub(r'<id name=("[^"]*")\s*/>', r'<item type="id" name=\1/>', text)
    text = re.sub(r'<attr\b[^>]*>', drop_android_format, text)
    text = re.sub(r'<declare-styleable\b.*?</declare-styleable>', dedupe_styleable, text, flags=re.S)
    text = re.sub(r'<dimen name=("[^"]*")>([^<]*%)</dimen>',
                  r'<item name=\1 type="dimen" format="fraction">\2</item>', text)
    for name, value in re.findall(r'<macro name="([^"]*)">([^<]*)</macro>', text):
        macros[name] = value
    return re.sub(r'\s*<macro name="[^"]*">[^<]*</macro>', '', text)


def unpack_res(aar, dest):
    """Writes an AAR's res/ as aapt v1 reads it; answers its package."""
    macros, files = {}, {}
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        if 'R.txt' not in names or not z.read('R.txt').strip():
            return None
        package = re.search(r'package="([^"]*)"', z.read('AndroidManifest.xml').decode()).group(1)
        for n in names:
            v = re.search(r'^res/[^/]*-v(\d+)(/|-)', n)
            if not n.startswith('res/') or n.endswith('/') or v and int(v.group(1)) >= 30:
                continue
            data = z.read(n)
            if n.endswith('.xml'):
                text = data.decode()
                if n.startswith('res/values'):
                    text = fix_values(text, macros)
                else:
                    text = text.replace('"@id/', '"@+id/')
                files[n] = text
            else:
                files[n] = data
    for n, data in files.items():
        if isinstance(data, str):
            while '@macro/' in data:
                data = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], data)
            data = data.encode()
        path = os.path.join(dest, n)
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, 'wb') as f:
            f.write(data)
    return package


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write(text)


def lstar_apk():
    """core >= 1.7 names android:lStar (API 31), newer than Debian's framework-res."""
    write(T + '/lstar/AndroidManifest.xml', '<manifest package="android"/>')
    write(T + '/lstar/res/values/public.xml', '<resources><attr name="lStar" format="float"/>'
          '<public type="attr" name="lStar" id="0x01010647"/></resources>')
    subprocess.run(['aapt', 'package', '-f', '-x', '-M', T + '/lstar/AndroidManifest.xml',
                    '-S', T + '/lstar/res', '-F', T + '/lstar.apk'], check=True)


def library_r(package, entries, table):
    """A library's R, its names from its R.txt and its values from the app's table."""
    types = {}
    for kind, name in entries:
        if (kind, name) in table:
            types.setdefault(kind, []).append(table[kind, name])
    body = ''.join('    public static final class %s {\n%s    }\n' % (kind, ''.join(
        '        public static %s %s = %s;\n' % line for line in lines))
        for kind, lines in types.items())
    write('%s/%s/R.java' % (GEN, package.replace('.', '/')),
          'package %s;\n\npublic final class R {\n%s}\n' % (package, body))


def main():
    os.makedirs(GEN, exist_ok=True)
    main_aars = {os.path.basename(a) for a in glob.glob(T + '/aars/*.aar')}
    for aar in glob.glob(T + '/test-aars/*.aar'):  # every AAR, the test-only ones too
        unpack_jars(aar, T + ('/classes' if os.path.basename(aar) in main_aars else '/test-classes'))
    libraries, res = {}, []
    for aar in sorted(glob.glob(T + '/aars/*.aar')):
        dest = T + '/res/' + os.path.basename(aar)[:-4]
        package = unpack_res(aar, dest)
        if package:
            res += ['-S', dest + '/res'] if os.path.isdir(dest + '/res') else []
            with zipfile.ZipFile(aar) as z:
                entries = [tuple(l.split()[1:3]) for l in z.read('R.txt').decode().splitlines() if l]
            libraries.setdefault(package, {}).update(dict.fromkeys(entries))
    lstar_apk()
    subprocess.run(['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M',
                    'src/main/AndroidManifest.xml', '-S', 'src/main/res'] + res +
                   ['-I', FRAMEWORK, '-I', T + '/lstar.apk', '-A', 'src/main/assets', '-J', GEN,
                    '-F', T + '/app.apk', '--output-text-symbols', T], check=True)
    table = {}
    with open(T + '/R.txt') as f:
        for line in f:
            java_type, kind, name, value = line.rstrip('\n').split(' ', 3)
            table[kind, name] = (java_type, name, value.strip())
    for package, entries in libraries.items():
        if package not in NO_R:
            library_r(package, entries, table)
    write(T + '/test-classes/com/android/tools/test_config.properties',
          'android_resource_apk=%s\nandroid_custom_package=com.xyz.taro\n'
          % os.path.abspath(T + '/app.apk'))


main()
